package cn.fenrator.dcb.utils.web;

public interface OnReturnValue <T>{
    void onValue(T values);
}
