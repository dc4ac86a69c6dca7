package com.rallaria.router;

public class TvSetDetailAcitivityHelper extends ActivityHelper {

    public TvSetDetailAcitivityHelper() {
        super("dcb://tvSetDetail");
    }

    public TvSetDetailAcitivityHelper withFormActivity(String formActivity) {
        put("formActivity", formActivity);
        return this;
    }

    /**
     * A later call with the same method stores under the same key again, so the receiving side
     * sees whatever the base class keeps for a repeated put.
     */
    public TvSetDetailAcitivityHelper withId(String id) {
        put("id", id);
        return this;
    }

    public TvSetDetailAcitivityHelper withPruUnit(String pruUnit) {
        put("pruUnit", pruUnit);
        return this;
    }

    /**
     * The price is passed as a String, so the helper does no numeric parsing or checks on it.
     */
    public TvSetDetailAcitivityHelper withPruUnitPrice(String pruUnitPrice) {
        put("pruUnitPrice", pruUnitPrice);
        return this;
    }

    public TvSetDetailAcitivityHelper withPruName(String pruName) {
        put("pruName", pruName);
        return this;
    }

    public TvSetDetailAcitivityHelper withAreaId(String areaId) {
        put("areaId", areaId);
        return this;
    }

    public TvSetDetailAcitivityHelper withAreaCode(String areaCode) {
        put("areaCode", areaCode);
        return this;
    }

    public TvSetDetailAcitivityHelper withCityName(String cityName) {
        put("cityName", cityName);
        return this;
    }
}
