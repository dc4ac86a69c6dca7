/*
 * Reads the list of filter strings from the filters array in the filter.json asset.
 */
package cn.fenrator.dcb.filter;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class RouterFilter {

    public static List<String> getFilters(Context context) {

        List<String> filters;
        InputStream inputStream;

        try {
            inputStream = context.getAssets().open("filter.json");
            String jsonString = IOUtils.toString(inputStream, "UTF-8");
            IOUtils.closeQuietly(inputStream);
            // The array is written back to JSON text and parsed again as a list of String.
            String json = JSON.parseObject(jsonString).getJSONArray("filters").toString();
            filters = JSON.parseArray(json,String.class);

        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset yields an empty list instead of null.
            filters = new ArrayList<String>();
        }

        return filters;
    }
}
