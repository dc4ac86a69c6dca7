/*
 * Holds one assistant reply: a text message, a text to be read aloud, the question it answers,
 * count and paging numbers, and a ChatDetailBean with the matched services.
 */
package cn.fenrator.dcb.model.chat;

public class SmartChatBean {

    /**
     * Codes 2, 3 and 4 are public for other code to compare against; no setter here checks
     * showType or any other field against them.
     */
    public static final int VOICE_QUESTION = 2;
    public static final int VOICE_RESULT = 3;
    public static final int VOICE_RESULT_NODATA = 4;

    private ChatDetailBean detail;
    private String msg;//文本回复信息
    private String question; // 问题描述
    private String readText;//音频回复信息
    /**
     * serviceCount, total and totalPages are stored as given; nothing here recomputes one from
     * another or from the size of the detail's service list.
     */
    private int serviceCount;
    private int showType;
    private int total;
    private int totalPages;

    public ChatDetailBean getDetail() {
        return detail;
    }

    public String getMsg() {
        return msg;
    }

    public String getQuestion() {
        return question;
    }

    public String getReadText() {
        return readText;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public int getShowType() {
        return showType;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setDetail(ChatDetailBean detail) {
        this.detail = detail;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setReadText(String readText) {
        this.readText = readText;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
