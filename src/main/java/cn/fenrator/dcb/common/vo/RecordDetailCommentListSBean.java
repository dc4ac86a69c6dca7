/*
 * Holds four text values (answer, button content, name and question) through plain accessors. Each
 * starts as an empty string, so its getter returns "" rather than null until a setter stores
 * something else.
 */
package cn.fenrator.dcb.common.vo;

public class RecordDetailCommentListSBean {
    private String answer="";
    private String buttonContent="";
    private String name="";
    private String question="";

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
