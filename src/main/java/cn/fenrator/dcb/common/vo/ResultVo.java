/*
 * Holds a status and message with no setters. toString prints both, showing "null" when msg is
 * unset.
 */
package cn.fenrator.dcb.common.vo;

/** A plain answer: status and message. */
public class ResultVo {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ResultVo{status=" + status + ", msg=" + msg + "}";
    }
}
