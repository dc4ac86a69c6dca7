/*
 * Encrypts data of any length with an RSA public key, given as Base64 text that Base64Codec
 * decodes. Encryption splits the data into chunks, encrypts each chunk with PKCS#1 v1.5 padding
 * and joins the ciphertexts in order. The class also builds the sorted key=value string used as
 * signing input.
 */
package cn.fenrator.dcb.common.crypto;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * description:RSA封装工具类
 */
public class SecurityUtil {
  /**
   * 用公钥分段加密数据
   */
  public static byte[] encryptByPublicKey(byte[] data, String key)
      throws Exception {

    // 对公钥做 Base64 解码
    byte[] keyBytes = Base64Codec.decode(key);

    // 取公钥
    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
    // Any failure while decoding the key, building it or encrypting propagates as the declared
    // Exception.
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
    PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

    // 对数据加密
    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
    // PKCS#1 v1.5 padding takes 11 bytes of each block.
    int maxBlock = (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8 - 11;

    int inputLen = data.length;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int tmpLen = 0;
    int i = 0;
    int offSet = 0;
    // 对数据分段加密
    byte[] cache;
    while ((inputLen - offSet) > 0) {
      tmpLen = inputLen - offSet;
      // Chunks are at most the key size in bytes minus 11. For example, with a 2048-bit key,
      // 600 bytes go out as chunks of 245, 245 and 110.
      if (tmpLen > maxBlock) {
        cache = cipher.doFinal(data, offSet, maxBlock);
      } else {
        cache = cipher.doFinal(data, offSet, tmpLen);
      }
      out.write(cache, 0, cache.length);
      i++;
      // offSet is recomputed from the chunk count on each pass rather than incremented, so it
      // steps by maxBlock.
      offSet = i * maxBlock;
    }
    byte[] magBytes = out.toByteArray();
    out.close();
    return magBytes;

  }


  /**
   * 获取待签名明文
   */
  public static String buildSignString(Map<String, String> infoMap) {

    StringBuilder requestParams = new StringBuilder();
    // The keys are sorted in natural string order, so the output is the same for any map iteration
    // order.
    List<String> keyList = new ArrayList(infoMap.keySet());
    Collections.sort(keyList);

    int idCount = 0;
    for (int i = 0; i < keyList.size(); i++) {
      String key = keyList.get(i);
      String value = infoMap.get(key);

      // An entry with an empty or null key or value is skipped. The '&' goes only before the
      // second and later kept pairs, so {b=2, a=1, c=""} gives "a=1&b=2".
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {

        String link = (idCount == 0) ? "" : "&";
        idCount++;

        requestParams.append(link);
        requestParams.append(key);
        requestParams.append("=");
        requestParams.append(value);

      }
    }
    return requestParams.toString();
  }
}
