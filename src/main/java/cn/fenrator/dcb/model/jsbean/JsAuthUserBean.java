/*
 * Carries a user's authorization details as nested mutable beans: an IdentityBean with a card
 * number and name, a PersonalBean with those two fields plus a phone, and a top-level phone. The
 * two nested beans are separate types with no shared parent, so code handling both must read each
 * one on its own.
 */
package cn.fenrator.dcb.model.jsbean;

public class JsAuthUserBean {

    private IdentityBean identity;
    private PersonalBean personal;
    private String phone;

    public IdentityBean getIdentity() {
        return identity;
    }

    public PersonalBean getPersonal() {
        return personal;
    }

    public String getPhone() {
        return phone;
    }

    public void setIdentity(IdentityBean identity) {
        this.identity = identity;
    }

    public void setPersonal(PersonalBean personal) {
        this.personal = personal;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Has the same fields as PersonalBean except phone, but the types are unrelated, so one cannot
     * stand in for the other.
     */
    public static class IdentityBean {

        private String authCardNo;
        private String authName;

        public String getAuthCardNo() {
            return authCardNo;
        }

        public String getAuthName() {
            return authName;
        }

        public void setAuthCardNo(String authCardNo) {
            this.authCardNo = authCardNo;
        }

        public void setAuthName(String authName) {
            this.authName = authName;
        }
    }

    public static class PersonalBean {

        private String authCardNo;
        private String authName;
        /**
         * Distinct from the outer phone field; setting one never updates the other.
         */
        private String phone;

        public String getAuthCardNo() {
            return authCardNo;
        }

        public String getAuthName() {
            return authName;
        }

        public String getPhone() {
            return phone;
        }

        public void setAuthCardNo(String authCardNo) {
            this.authCardNo = authCardNo;
        }

        public void setAuthName(String authName) {
            this.authName = authName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
