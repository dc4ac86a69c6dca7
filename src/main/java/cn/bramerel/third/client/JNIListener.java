/*
 * Callback that receives download progress values: dltotal, dlnow and percent.
 */
package cn.bramerel.third.client;

/*JNI接口通知回调*/
public interface  JNIListener {
    public void onBackCall(double dltotal, double dlnow, int percent);
}
