package cn.fenrator.dcb.model;

/**
 * The page parameter of a business result page: its texts, the service type and an optional action button.
 */
public class BussinessBean {
    private String title;
    private String subTitle;
    private String serviceType;
    private FunctionButtonBean functionButton;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getServiceType() {
        return serviceType;
    }

    public FunctionButtonBean getFunctionButton() {
        return functionButton;
    }

    public static class FunctionButtonBean {
        private String title;
        private String targetUrl;

        public String getTitle() {
            return title;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }
}
