// Stand-in for the Ping An ESSC SDK's result listener (hc.mhis.paic.com.essclibrary.listener, not in the tree): the page's result.
package hc.mhis.paic.com.essclibrary.listener;

public interface ESSCCallBack {
    void onESSCResult(String result);
}
