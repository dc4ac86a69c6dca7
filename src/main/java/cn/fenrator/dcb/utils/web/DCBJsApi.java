/*
 * The web container's JS API object. The pay page reads blockPaidResult: when a web page asked to
 * handle the payment result itself, the pay page closes without posting its own result.
 */
package cn.fenrator.dcb.utils.web;

public class DCBJsApi {
    public static boolean blockPaidResult = false;
}
