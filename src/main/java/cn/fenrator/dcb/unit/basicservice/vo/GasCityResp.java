/*
 * Holds the delivery regions as a two-level tree: a data wrapper with a list of cities, each with
 * a name, a city code and a list of areas that have their own name and area code. A status and
 * message sit beside the data, and every member only gets or sets.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The cities and districts that gas bottles are delivered to.
 */
public class GasCityResp extends BaseResp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; getCities returns this same list, not a copy.
         */
        private List<CitiesBean> cities;

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        public static class CitiesBean {
            private String name;
            private String cityCode;
            /**
             * Each city owns its own area list; finding an area by code means walking its city's
             * list, as nothing here indexes areas by code.
             */
            private List<AreasBean> areas;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public List<AreasBean> getAreas() {
                return areas;
            }

            public void setAreas(List<AreasBean> areas) {
                this.areas = areas;
            }

            /**
             * Leaf of the tree; it holds no link back to its city, so the city code must be taken
             * from the enclosing CitiesBean.
             */
            public static class AreasBean {
                private String name;
                private String areaCode;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }
            }
        }
    }
}
