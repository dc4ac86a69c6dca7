package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.utils.UrlUtils;
import cn.fenrator.dcb.common.utils.UuidUtils;
import cn.fenrator.dcb.common.utils.encrypt.Base64Codec;
import cn.fenrator.dcb.common.utils.encrypt.EncryptUtil;
import cn.fenrator.dcb.common.utils.encrypt.PublicKeyParser;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.util.Map;

public class WebUtils
{
    
    public static String getP(String url)
    {
        Map<String, String> urlParams = UrlUtils.getUrlParams(url);
        if (urlParams.containsKey("isAuth"))
        {
            double random = Math.random();
            urlParams.put("p", crypToUrl(urlParams,UuidUtils.generateUuid(32),ProfileCache.getInstance().getProfile().getPhone()));
            url = UrlUtils.getBaseUrl(url);
            url = URLEncoder.encode(UrlUtils.buildUrl(url, urlParams));
        }
        return url;
    }
    
    public static String crypToUrl(Map<String,String>params,String whatToCrypto,String phoneNo) {
        
        JSONObject jsonObject = new JSONObject();
        
        jsonObject.put("auth", whatToCrypto);
        jsonObject.put("phoneNo", phoneNo);
        jsonObject.put("dcb_token", AuthManager.getInstance().getAuthToken().getToken());
        
        
        String md5key = "YOUR_SIGN_KEY";
        String value = EncryptUtil.signSortedString(jsonObject);
        String md5value = EncryptUtil.md5(value+md5key);

        String data = "data="+jsonObject.toJSONString()+"&sign="+md5value;


        String returnStr = "";
        try {
            //加密
            returnStr =  Base64Codec.encode(PublicKeyParser.encrypt(
                                    "" +
                                            "" +
                                           "" +
                                           "" +
                            "" +
                                "" +
                                    "",
                                  data.getBytes()));
            returnStr =  URLEncoder.encode(returnStr,"UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException("Failed to encrypt auth parameter", e);
        }
        return returnStr;
        
    }
}
