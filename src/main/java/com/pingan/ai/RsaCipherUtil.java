/*
 * Encrypts data with an X.509-encoded RSA public key or decrypts it with a PKCS#8-encoded private
 * key. Input longer than one block is cut into chunks, each chunk goes through the same Cipher,
 * and the outputs are joined with concatBytes. Empty input or any caught crypto failure yields
 * null.
 */
package com.pingan.ai;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaCipherUtil {

    /**
     * Defaults to public-key encryption.
     */
    public static byte[] rsaCrypt(byte[] data, byte[] keyData, int blockBits,String method){
        return rsaCrypt(data,keyData,blockBits,method,true);
    }

    public static byte[] rsaCrypt(byte[] data, byte[] keyData, int blockBits,String method, boolean isPublicKey){
        if(data == null || data.length == 0 || keyData == null || keyData.length == 0){
            return null;
        }

        try {
            Key key;
            if(isPublicKey){
                KeySpec keySpec = new X509EncodedKeySpec(keyData);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                key = keyFactory.generatePublic(keySpec);
            }else{
                KeySpec keySpec = new PKCS8EncodedKeySpec(keyData);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                key = keyFactory.generatePrivate(keySpec);
            }

            if(key == null){
                return null;
            }
            Cipher cipher = Cipher.getInstance(method);
            // The key kind sets the direction: a public key always encrypts and a private key
            // always decrypts.
            cipher.init(isPublicKey ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key);

            int len = data.length;
            int blockLen = blockBits / 8;                    //得到块大小
            // PKCS#1 v1.5 padding adds at least 11 bytes, so when encrypting with a 1024-bit key
            // each block holds 128 - 11 = 117 plaintext bytes, while decryption keeps the full
            // 128-byte ciphertext block.
            if (isPublicKey && method.toLowerCase().endsWith("pkcs1padding")) {
                blockLen -= 11;
            }
            // For example, 300 bytes at 117 per block gives 2 full blocks (234 bytes) and a
            // 66-byte tail handled below, while input shorter than one block gives 0 and goes to
            // the single doFinal.
            int blockCount = len / blockLen;                 //得到块个数

            if(blockCount > 0){
                byte[] encryped = new byte[0];
                byte[] buffer = new byte[blockLen];
                int offset = 0;
                for(int i = 0; i < blockCount; i++){
                    System.arraycopy(data, offset, buffer, 0, blockLen);
                    // doFinal resets the cipher after each call, so the same instance and buffer
                    // serve every block.
                    encryped = concatBytes(encryped, cipher.doFinal(buffer));
                    offset += blockLen;
                }

                if(offset != len){      //分段处理，最后一段
                    byte[] last = new byte[len - offset];
                    System.arraycopy(data, offset, last, 0, last.length);
                    return concatBytes(encryped, cipher.doFinal(last));
                }

                return encryped;
            }else{
                return cipher.doFinal(data);            //整块处理
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        // Reached only after a caught exception, which is printed and not rethrown.
        return null;
    }

    public static byte[] concatBytes(byte[] b1, byte[] b2){
        // Copies b1 then b2 into a new array, leaving both inputs unchanged.
        byte[] result = new byte[b1.length + b2.length];

        System.arraycopy(b1, 0, result, 0, b1.length);
        System.arraycopy(b2, 0, result, b1.length, b2.length);

        return result;
    }
}
