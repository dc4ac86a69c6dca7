package cn.fenrator.dcb.common.utils;

import cn.fenrator.dcb.common.utils.encrypt.EncryptUtil;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A JSON request body carrying its parameters and their signature (md5 of the sorted key-value string). */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static RequestBody sign(JSONObject params) {
        JSONObject body = new JSONObject(params);
        body.put("sign", EncryptUtil.md5(EncryptUtil.signSortedString(params)));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString());
    }
}
