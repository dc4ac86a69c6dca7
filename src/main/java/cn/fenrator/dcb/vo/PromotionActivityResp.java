/*
 * Holds the promotion answer as a status, a msg and a DataBean. Every DataBean field is text, type
 * included, so callers compare strings rather than numbers. A field missing from the answer stays
 * null, and data itself is null when no DataBean was set.
 */
package cn.fenrator.dcb.vo;

/**
 * The running promotion campaign: its id, how often it shows (daily or always), pictures and target uri.
 */
public class PromotionActivityResp {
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

    /**
     * id, type, img, button and uri are plain strings with no checks, and an empty string is kept
     * as is.
     */
    public static class DataBean {
        private String id;
        private String type;
        private String img;
        private String button;
        private String uri;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
