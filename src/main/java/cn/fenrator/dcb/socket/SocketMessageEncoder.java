/*
 * Wraps a JSON object for the socket: its text is AES-encrypted under a fresh random key and
 * signed, and the key is RSA-encrypted and Base64-encoded, all returned as one JSON string.
 */
package cn.fenrator.dcb.socket;

import cn.fenrator.dcb.common.utils.UuidUtils;
import cn.fenrator.dcb.crypto.AesUtils;
import cn.fenrator.dcb.crypto.Base64Utils2;
import cn.fenrator.dcb.socket.crypto.RsaUtils;
import cn.fenrator.dcb.socket.crypto.SignUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * 消息加密类
 *
 */
public class SocketMessageEncoder {

	/**
	 * 加密
	 */
	public static String encrypt(JSONObject object) throws Exception {
		JSONObject result = new JSONObject();
		// A new 32-character key is made on each call, so each envelope carries its own key.
		String aesKey = UuidUtils.generateUuid(32);

		String encryptedData = AesUtils.encrypt(object.toJSONString(), aesKey);
		String sign = SignUtils.sign(SignUtils.buildSignContent(object) + "");
		String encryptKey = Base64Utils2.encode(RsaUtils.encrypt(
				RsaUtils.publicKey, aesKey.getBytes()));

		result.put("data", encryptedData);
		result.put("sign", sign);
		result.put("encryptkey", encryptKey);

		return result.toJSONString();
	}
}
