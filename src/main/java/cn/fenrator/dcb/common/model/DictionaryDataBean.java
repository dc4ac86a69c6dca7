/*
 * Holds two separate trees: a list of named dictionaries, each with code/name/remark entries, and
 * a district hierarchy in which every level has a code, a simple name and a list of the next level
 * down. The district chain runs DistrictList, Districts, Districts2 through Districts5 and stops
 * at Districts6, which declares no members. All nested types are non-static inner classes, so each
 * instance is tied to an enclosing DictionaryDataBean. No field is initialised, so every getter
 * returns null until its setter has run.
 */
package cn.fenrator.dcb.common.model;

import java.util.List;

public class DictionaryDataBean {
    /**
     * Null until setDictList is called; the setter keeps the caller's list itself, so later
     * changes to that list show through here.
     */
    private List<DictList> dictList;
    /**
     * Top level of the district tree; like dictList it starts null and is stored by reference, not
     * copied.
     */
    private List<DistrictList> districtList;

    public List<DictList> getDictList() {
        return dictList;
    }

    public List<DistrictList> getDistrictList() {
        return districtList;
    }

    public void setDictList(List<DictList> dictList) {
        this.dictList = dictList;
    }

    public void setDistrictList(List<DistrictList> districtList) {
        this.districtList = districtList;
    }

    /**
     * One entry inside a dictionary. Being an inner class, it can only be created through an
     * enclosing instance, as outer.new DictMetadataList().
     */
    public class DictMetadataList {
        private String code;
        private String name;
        private String remark;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * A named dictionary with its entries in dictMetadataList; sign is a separate string from name
     * and nothing here relates the two.
     */
    public class DictList {
        private List<DictMetadataList> dictMetadataList;
        private String name;
        private String sign;

        public List<DictMetadataList> getDictMetadataList() {
            return dictMetadataList;
        }

        public String getName() {
            return name;
        }

        public String getSign() {
            return sign;
        }

        public void setDictMetadataList(List<DictMetadataList> dictMetadataList) {
            this.dictMetadataList = dictMetadataList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }


    /**
     * First level of the district tree. Its districts field holds Districts, the second level, so
     * walking down means calling getDistricts on each level in turn.
     */
    public class DistrictList {
        private String code;
        private List<Districts> districts;
        private String simpleName;

        public String getCode() {
            return code;
        }

        public List<Districts> getDistricts() {
            return districts;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDistricts(List<Districts> districts) {
            this.districts = districts;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }
    }

    /**
     * Second level; same shape as DistrictList, but its children are Districts2. Every level
     * repeats code, simpleName and a child list, with a distinct type per depth rather than one
     * recursive type.
     */
    public class Districts {
        private String code;
        private List<Districts2> districts;
        private String simpleName;

        public String getCode() {
            return code;
        }

        public List<Districts2> getDistricts() {
            return districts;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDistricts(List<Districts2> districts) {
            this.districts = districts;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }
    }


    public class Districts2 {
        private String code;
        private List<Districts3> districts;
        private String simpleName;

        public String getCode() {
            return code;
        }

        public List<Districts3> getDistricts() {
            return districts;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDistricts(List<Districts3> districts) {
            this.districts = districts;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }
    }

    public class Districts3 {
        private String code;
        private List<Districts4> districts;
        private String simpleName;

        public String getCode() {
            return code;
        }

        public List<Districts4> getDistricts() {
            return districts;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDistricts(List<Districts4> districts) {
            this.districts = districts;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }
    }

    public class Districts4 {
        private String code;
        private List<Districts5> districts;

        private String simpleName;

        public String getCode() {
            return code;
        }

        public List<Districts5> getDistricts() {
            return districts;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDistricts(List<Districts5> districts) {
            this.districts = districts;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }
    }

    /**
     * Sixth level and the last one with fields; its child list is typed Districts6, which has no
     * fields, so a code or name below this depth has nowhere to be stored.
     */
    public class Districts5 {
        private String code;
        private List<Districts6> districts;
        private String simpleName;

        public String getCode() {
            return code;
        }

        public List<Districts6> getDistricts() {
            return districts;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDistricts(List<Districts6> districts) {
            this.districts = districts;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }
    }

    /**
     * Declares no members; a list of these can be held, but each element carries no data.
     */
    public class Districts6 {

    }
}
