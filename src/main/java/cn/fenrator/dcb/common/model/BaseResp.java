/*
 * Defines shared response status codes and a toString that serialises the object to JSON with
 * fastjson; if serialisation throws, it falls back to "{}", or to "[]" for List subclasses.
 */
package cn.fenrator.dcb.common.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class BaseResp implements Serializable{

    public static final int SUCC                = 200;
    public static final int UNAUTHORIZED        = 401;
    public static final int FORBIDDEN           = 403;
    /**
     * NOT_LOGIN and FORBIDDEN share the value 403, so a switch cannot list both as case labels.
     */
    public static final int NOT_LOGIN           = 403;
    public static final int SERVICEERROR        = 500;
    public static final int NOACCOUNT           = 510;
    public static final int NOARREARS           = 511;
    public static final int ORGMAINTAIN         = 523;

    public static final int PHOTO_SUCC          = 10050; // 已做人脸识别
    public static final int PHOTO_CHEKING      = 10052; // 人脸识别中
    public static final int PHOTO_CHEKED        = 10053; // 认证通过

    public static final int PHOTO_CHEKE_FAIL    = 10054; // 认证失败

    @Override
    public String toString() {
        String str = null;
        try
        {
            str = JSON.toJSONString(this);

        } catch (Exception e) {
            e.printStackTrace();
            // BaseResp does not implement List itself, so this branch applies only to subclasses
            // that do.
            if(this instanceof List)
            {
                return "[]";
            }
            return "{}";
        }
        return str;
    }
}
