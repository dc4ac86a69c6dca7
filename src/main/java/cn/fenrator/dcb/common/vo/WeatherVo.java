/*
 * Carries area, temperature and picture strings inside a DataBean, wrapped with status and
 * message. Status is a String here and there is no isSuccess, so callers compare it as text.
 */
package cn.fenrator.dcb.common.vo;

/** The weather answer shown in the home shell's title bar. */
public class WeatherVo {
    private String status;
    private String msg;
    /**
     * Has no setter, and DataBean has only getters, so data stays null unless something outside
     * this class fills it.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String area;
        private String temperature;
        private String weather_pic;

        public String getArea() {
            return area;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWeather_pic() {
            return weather_pic;
        }
    }
}
