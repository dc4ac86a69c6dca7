// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves: the engine's init result.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
