/*
 * Holds a comparison result flag and a checkToken session string; result is false and the token
 * null until set, so an unfilled object reads as a failed comparison.
 */
package cn.fenrator.dcb.common.model;

public class WitnessComparison {

    private boolean result;     //对比结果, true 成功, false 失败
    private String checkToken;  //对比会话凭证

    public String getCheckToken() {
        return checkToken;
    }

    public boolean isResult() {
        return result;
    }

    public void setCheckToken(String checkToken) {
        this.checkToken = checkToken;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
