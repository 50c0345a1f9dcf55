/*
 * Converts strings to and from Base64 text using AES in CBC mode with a fixed key and IV and no
 * cipher padding. encrypt pads the UTF-8 bytes with zeros up to a multiple of the block size
 * before encrypting. decrypt reverses this and trims the result, which strips those zero bytes
 * along with any leading or trailing whitespace. Both return null for empty input or for any
 * exception.
 */
package com.lormevan.base.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DataDecryptor {

    public static String decrypt(String sSrc) {
        if (TextUtils.isEmpty(sSrc)) {
            return null;
        }
        String KEY = "I4TEH3tOrvvOAdOp";
        byte[] raw = KEY.getBytes();
        String IV = "R4ABJTXFJON31ROK";
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // NoPadding requires input whose length is a multiple of the block size; ciphertext
            // that is not aligned makes doFinal throw, and the method then returns null.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT)); //先用base64解密
            // The bytes are turned into a String with the platform's default charset.
            String originalString = new String(original);
            return originalString.trim();
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String sSrc) {
        if (TextUtils.isEmpty(sSrc)) {
            return null;
        }
        String KEY = "I4TEH3tOrvvOAdOp";
        byte[] raw = KEY.getBytes();

        String IV = "R4ABJTXFJON31ROK";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");//"算法/模式/补码方式"
            int blockSize = cipher.getBlockSize();

            byte[] dataBytes = sSrc.getBytes("UTF-8");
            int plaintextLength = dataBytes.length;
            // Example: 20 bytes with a block size of 16 round up to 32, and the 12 extra bytes
            // stay zero.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keyspec = new SecretKeySpec(raw, "AES");
            IvParameterSpec ivspec = new IvParameterSpec(IV.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);
            // Base64.DEFAULT output includes line breaks.
            return new String(Base64.encode(encrypted, Base64.DEFAULT));//此处使用BASE64做转码
        } catch (Exception e) {
            return null;
        }
    }

}
