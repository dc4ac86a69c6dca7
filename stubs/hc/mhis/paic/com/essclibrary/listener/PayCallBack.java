// Stand-in for the Ping An ESSC SDK's pay-desk listener (not in the tree): receives the cashier desk URL.
package hc.mhis.paic.com.essclibrary.listener;

public interface PayCallBack {
    void onpulldesk(String url);
}
