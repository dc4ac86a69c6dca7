// Stand-in for the Ping An ESSC SDK's face-check listener (not in the tree).
package hc.mhis.paic.com.essclibrary.listener;

public interface PingAnFaceLitener {
    void onSuccess(String caseId);

    void onFail(String msg);
}
