/*
 * Produces MD5-based signatures from strings. One instance is created on first access through the
 * companion's getInstance(), which reads a synchronized Kotlin Lazy built with InstanceFactory.
 * sign() puts a fixed prefix before its inputs, hashes the result, reverses the hex text and
 * hashes it again.
 */
package com.calvira.salam.crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * <p>通过{@link Companion#getInstance()}获取{@link Md5Signer}实例, 然后调用{@link #sign(String, String)}方法生成签名</p>
 * <p><strong>只支持单例</strong></p>
 */
public final class Md5Signer {

    public final static Companion companion = new Companion(null);
    /**
     * In SYNCHRONIZED mode the factory runs once, and concurrent first callers all receive the
     * same instance.
     */
    private static final Lazy<Md5Signer> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    private Md5Signer() {
    }

    public Md5Signer(Object marker) {
        this();
    }

    public static final Lazy<Md5Signer> getLazyInstance() {
        return lazyInstance;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }

        public final Md5Signer getInstance() {
            return getLazyInstance().getValue();
        }
    }

    /**
     * Hashes the UTF-8 bytes of info and returns 32 lowercase hex characters, two per byte; a null
     * info throws, and an empty string is returned if MD5 is unavailable.
     */
    public final String md5(String info) {
        byte[] encryption;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            Charset utf8 = Charset.forName("UTF-8");
            byte[] bytes = info.getBytes(utf8);
            digest.update(bytes);
            encryption = digest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            int length=encryption.length;
            for (int i=0;i<length;i++) {
                // Masking with 255 maps each byte to 0..255, and values below 16 give one hex
                // digit, so a zero is added: byte 0x0a gives "a", written as "0a".
                if (Integer.toHexString(encryption[i] & 255).length() == 1) {
                    stringBuffer.append("0").append(Integer.toHexString(encryption[i] & 255));
                } else {
                    stringBuffer.append(Integer.toHexString(encryption[i] & 255));
                }
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException unused) {
            return "";
        }
    }

    public final String sign(String verify, String data) {
        // The fixed prefix comes first, then verify, then data, all joined with no separator.
        String saltedHash = md5("SIGN_SALT_PLACEHOLDER" + verify + data);
        StringBuilder buf = new StringBuilder(saltedHash);
        // The hex text is reversed character by character before the second hash, so "ab12"
        // becomes "21ba".
        buf.reverse();
        String reversed = buf.toString();
        return md5(reversed);
    }
}
