/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, using the password's raw bytes as the
 * key. The ciphertext is then Base64-encoded twice: first into text, then again over that text's
 * bytes. The password's byte length must be a valid AES key size (16, 24 or 32), or Cipher.init
 * throws.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class Base64AesUtils {

    //B64编码
    public static  String  encodeToBase64(byte[] byteArray){
        try {
            new String(byteArray,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64Str;
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, and those
        // characters are themselves encoded by the second pass in encryptToBase64.
        base64Str=Base64.encodeToString(byteArray,Base64.DEFAULT);
        return base64Str;
    }
    /**
     * AES加密
     * @param value 待加密内容
     * @param password 加密密码
     * @return 加密后的字节
     * @throws Exception
     */
     public static byte[] aesEncrypt(String value, String password) throws Exception
    {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // 此处使用AES加密
        kgen.init(128);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(),"AES");
        cipher.init(Cipher.ENCRYPT_MODE,secretKey);
        // The plaintext is always encoded as UTF-8; with PKCS5 padding a 5-byte value becomes one
        // 16-byte block and a 16-byte value becomes two.
        byte[] by = cipher.doFinal(value.getBytes("UTF-8"));
        return by;
    }

    //最终加密数据：B64加密
     public static String encryptToBase64(String value, String password) throws Exception{
        String enBase64=null;
        enBase64 =Base64.encodeToString(encodeToBase64(aesEncrypt(value,password)).getBytes(),Base64.DEFAULT);
         return enBase64;
    }


}
