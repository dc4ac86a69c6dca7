package cn.fenrator.dcb.utils.web;

public interface CompletionHandler  <T>{
    
    void complete(T result);
    
    void complete();

    void setProgressData(T value);
}
