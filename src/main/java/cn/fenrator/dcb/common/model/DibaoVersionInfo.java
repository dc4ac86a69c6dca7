/*
 * Describes two downloadable packages, a data zip and a page zip, each with a URL, id, type,
 * dates, size and numeric version. The two nested classes have identical fields and accessors, and
 * both getSize methods scale the stored size down instead of returning it as set.
 */
package cn.fenrator.dcb.common.model;

public class DibaoVersionInfo {

    /**
     * Either member is null when it has not been set, so callers must check it before reading the
     * version or URL.
     */
    private DataZipBean dataZip;
    private PageZipBean pageZip;

    public DataZipBean getDataZip() {
        return dataZip;
    }

    public PageZipBean getPageZip() {
        return pageZip;
    }

    public void setDataZip(DataZipBean dataZip) {
        this.dataZip = dataZip;
    }

    public void setPageZip(PageZipBean pageZip) {
        this.pageZip = pageZip;
    }

    /**
     * Dates and the package type stay strings, while version is a double and compares numerically;
     * for example, 1.10 equals 1.1.
     */
    public static class DataZipBean {

        private String createDate;
        private String dataPackageUrl;
        private String id;
        private String lastModifiedDate;
        private String packageType;
        private long size;
        private double version;

        public String getCreateDate() {
            return createDate;
        }

        public String getDataPackageUrl() {
            return dataPackageUrl;
        }

        public String getId() {
            return id;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getPackageType() {
            return packageType;
        }

        /**
         * Divides by 1024 twice with integer division, so the result is truncated: 5,500,000 gives
         * 5371 and then 5, and any value below 1,048,576 gives 0.
         */
        public long getSize() {
            return size / 1024 / 1024;
        }

        public double getVersion() {
            return version;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDataPackageUrl(String dataPackageUrl) {
            this.dataPackageUrl = dataPackageUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        /**
         * Stores the value unscaled, so getSize does not return what was set here:
         * setSize(2,097,152) followed by getSize gives 2.
         */
        public void setSize(long size) {
            this.size = size;
        }

        public void setVersion(double version) {
            this.version = version;
        }
    }

    /**
     * Has the same layout and behaviour as DataZipBean, but is kept as a separate type.
     */
    public static class PageZipBean {

        private String createDate;
        private String dataPackageUrl;
        private String id;
        private String lastModifiedDate;
        private String packageType;
        private long size;
        private double version;

        public String getCreateDate() {
            return createDate;
        }

        public String getDataPackageUrl() {
            return dataPackageUrl;
        }

        public String getId() {
            return id;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getPackageType() {
            return packageType;
        }

        /**
         * Uses the same truncating scaling as DataZipBean.getSize: 3,000,000 gives 2929 and then
         * 2.
         */
        public long getSize() {
            return size / 1024 / 1024;
        }

        public double getVersion() {
            return version;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDataPackageUrl(String dataPackageUrl) {
            this.dataPackageUrl = dataPackageUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setVersion(double version) {
            this.version = version;
        }
    }
}
