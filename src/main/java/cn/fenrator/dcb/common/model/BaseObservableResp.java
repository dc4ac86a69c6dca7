/*
 * Gives data-binding observable models a toString that returns their fastjson JSON serialization.
 */
package cn.fenrator.dcb.common.model;

import android.databinding.BaseObservable;

import com.alibaba.fastjson.JSON;

public class BaseObservableResp extends BaseObservable {
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
