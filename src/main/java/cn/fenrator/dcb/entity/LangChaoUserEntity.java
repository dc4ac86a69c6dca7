/*
 * Maps a user information response. It holds a status code, a message, the user's type, personal
 * and identity fields, and a list of linked enterprises. The parser or callers fill it through the
 * setters, and every getter returns the stored value unchanged. Nothing here checks status before
 * the other fields are read, so callers must decide from status whether the remaining fields are
 * valid. Fields absent from the response stay null.
 */
package cn.fenrator.dcb.entity;

import java.util.List;

public class LangChaoUserEntity {

    /**
     * status : 0000
     * msg : 用户信息获取成功
     * userType : ENTERPRISE
     */

    private String status;
    /**
     * This is the text shown with status, for example the success message in the sample above.
     */
    private String msg;
    /**
     * The sample value is ENTERPRISE. No code here branches on it, so callers decide when to read
     * enterprises.
     */
    private String userType;
    private String userId;
    private String userName;
    private String address;
    /**
     * This and certType form a pair, with certType telling how to read the number. The class only
     * stores them and does no masking or formatting.
     */
    private String certNo;
    private String certType;
    private String phone;
    private String name;
    /**
     * Stays null unless the response or a setter supplies it, and callers should expect it to be
     * empty or null for users who are not enterprises.
     */
    private List<EnterprisesEntity> enterprises;

    public String getAddress() {
        return address;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public List<EnterprisesEntity> getEnterprises() {
        return enterprises;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setEnterprises(List<EnterprisesEntity> enterprises) {
        this.enterprises = enterprises;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Describes one enterprise linked to the user. It holds its codes, name and address, the legal
     * person's identity and contact data, and a contact person's identity and contact data. All
     * fields are plain strings kept as given.
     */
    public static class EnterprisesEntity {

        /**
         * The credit code and the org code are kept separately. Either one may be null if the
         * response leaves it out.
         */
        private String enterpriseCreditCode;
        private String enterpriseOrgCode;
        private String legalName;
        private String legalPhone;
        /**
         * This and legalCertNo are a pair, in the same way as certType and certNo in the outer
         * class.
         */
        private String legalCertType;
        private String legalCertNo;
        private String enterpriseName;
        private String enterpriseAddress;
        /**
         * The contact person fields are kept apart from the legal person fields, so the two people
         * may be different.
         */
        private String linkmanName;
        private String linkmanPhone;
        private String linkmanAddress;
        private String linkmanCertType;
        private String linkmanCertNo;

        public String getEnterpriseAddress() {
            return enterpriseAddress;
        }

        public String getEnterpriseCreditCode() {
            return enterpriseCreditCode;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getEnterpriseOrgCode() {
            return enterpriseOrgCode;
        }

        public String getLegalCertNo() {
            return legalCertNo;
        }

        public String getLegalCertType() {
            return legalCertType;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public String getLinkmanAddress() {
            return linkmanAddress;
        }

        public String getLinkmanCertNo() {
            return linkmanCertNo;
        }

        public String getLinkmanCertType() {
            return linkmanCertType;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public String getLinkmanPhone() {
            return linkmanPhone;
        }

        public void setEnterpriseAddress(String enterpriseAddress) {
            this.enterpriseAddress = enterpriseAddress;
        }

        public void setEnterpriseCreditCode(String enterpriseCreditCode) {
            this.enterpriseCreditCode = enterpriseCreditCode;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setEnterpriseOrgCode(String enterpriseOrgCode) {
            this.enterpriseOrgCode = enterpriseOrgCode;
        }

        public void setLegalCertNo(String legalCertNo) {
            this.legalCertNo = legalCertNo;
        }

        public void setLegalCertType(String legalCertType) {
            this.legalCertType = legalCertType;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setLegalPhone(String legalPhone) {
            this.legalPhone = legalPhone;
        }

        public void setLinkmanAddress(String linkmanAddress) {
            this.linkmanAddress = linkmanAddress;
        }

        public void setLinkmanCertNo(String linkmanCertNo) {
            this.linkmanCertNo = linkmanCertNo;
        }

        public void setLinkmanCertType(String linkmanCertType) {
            this.linkmanCertType = linkmanCertType;
        }

        public void setLinkmanName(String linkmanName) {
            this.linkmanName = linkmanName;
        }

        public void setLinkmanPhone(String linkmanPhone) {
            this.linkmanPhone = linkmanPhone;
        }
    }

}
