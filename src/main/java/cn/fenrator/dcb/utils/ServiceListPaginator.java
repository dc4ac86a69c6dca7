/*
 * Reorders a service list so that a grid filled row by row shows the items column by column within
 * each page of columnCount × rowCount slots, padding unused slots with null. Example: 2 columns, 2
 * rows and items a, b, c give a, c, b, null.
 */
package cn.fenrator.dcb.utils;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceListPaginator {
    public static List<ServiceListBean> reorderForGrid(List<ServiceListBean> source, int columnCount, int rowCount) {
        // Single-column, null or empty input is returned as is, and a list no longer than rowCount
        // is copied in its original order.
        if (columnCount <= 1) return source;
        if (source == null || source.isEmpty()) return source;
        int pageSize = columnCount * rowCount;
        int count = source.size();
        if (count <= rowCount) return new ArrayList<>(source);

        List<ServiceListBean> result = new ArrayList<>();
        int totalItems;
        if (count < pageSize) {
            if (count < rowCount) {
                totalItems = count * columnCount;
            } else {
                totalItems = pageSize;
            }
        } else {
            // A partial last page shorter than rowCount is padded to remainder × columnCount
            // slots; a longer one is padded to a full page.
            int remainder = count % pageSize;
            if (remainder == 0) {
                totalItems = count;
            } else if (remainder < rowCount) {
                totalItems = (count / pageSize) * pageSize + remainder * columnCount;
            } else {
                totalItems = ((count / pageSize) + 1) * pageSize;
            }
        }

        for (int i = 0; i < totalItems; i++) {
            int pageStart = (i / pageSize) * pageSize;
            int offsetInPage = i - pageStart;
            int row = offsetInPage / columnCount;
            int col = offsetInPage % columnCount;
            // Slot (row, col) of a page takes source index pageStart + row + col × rowCount;
            // indexes past the end of the source give null.
            int columnMajorIndex = pageStart + row + col * rowCount;
            if (columnMajorIndex >= 0 && columnMajorIndex < count) {
                result.add(source.get(columnMajorIndex));
            } else {
                result.add(null);
            }
        }

        return result;
    }
}
