/*
 * Plain holder for one home banner, combining image, link and text fields with weather fields such
 * as temperature and weather icon, plus a flag marking the banner as a weather one. Every String
 * field starts as the empty string, so getters return non-null values unless a setter was given
 * null.
 */
package cn.fenrator.dcb.common.model;

public final class HomeBannerBean {
    private String cityName = "";
    private String dayOfWeek = "";
    private String englishName = "";
    private String fontColor = "";
    private String image = "";
    /**
     * Defaults to false. Its accessors are isIsWeatherBanner and setIsWeatherBanner, formed by
     * adding is or set to the full field name.
     */
    private boolean isWeatherBanner;
    private String recommend = "";
    /**
     * Stored as given; nothing here checks that it is a well-formed link.
     */
    private String targetUrl = "";
    /**
     * Temperature is kept as a String, so no numeric range or unit is checked here.
     */
    private String temperature = "";
    private String weatherDesc = "";
    private String weatherIcon = "";

    public String getCityName() {
        return this.cityName;
    }

    public String getDayOfWeek() {
        return this.dayOfWeek;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    /**
     * Returned as stored; no colour format is checked.
     */
    public String getFontColor() {
        return this.fontColor;
    }

    public String getImage() {
        return this.image;
    }

    public String getRecommend() {
        return this.recommend;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public String getWeatherDesc() {
        return this.weatherDesc;
    }

    public String getWeatherIcon() {
        return this.weatherIcon;
    }

    public boolean isIsWeatherBanner() {
        return this.isWeatherBanner;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsWeatherBanner(boolean isWeatherBanner) {
        this.isWeatherBanner = isWeatherBanner;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }
}
