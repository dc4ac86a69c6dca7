/*
 * Single-field model holding a boolean result, shaped to serve as the typed data of ApiModel.
 */
package cn.fenrator.dcb.common.token.http.api;

public class ResultModel {
    public boolean result;
}
