/*
 * Encrypts strings with a fixed RSA public key. The static block decodes the embedded Base64 X.509
 * key once, when the class loads. encrypt applies RSA with PKCS#1 v1.5 padding through the
 * provider registered as BC and returns Base64 with no line breaks. Content is converted to bytes
 * with the platform default charset.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import lombok.SneakyThrows;

public abstract class RsaUtils {
    public static String PUBLIC_KEY_TEXT = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSovT1rrwzrGoMCFb6z8e+5lzVdAD5o8krGIwdfxrVE2OnMijUZdkQk7etPJvZ2JOVXghthAGUUJkDUE8n2ZMNFKPjMrQJI49ewVzqWOKOvgU6Iu60Sn0xpeietP1wWXBkszdV1WfNBJUo2hhPDnIPMGzzdfLW5rMu+tczeUriJQIDAQAB";
    public static PublicKey publicKey;

    static {
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {}
        byte[] buffer = Base64Utils.decode(PUBLIC_KEY_TEXT, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        try {
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {}
    }

    @SneakyThrows
    public static String encrypt(String content) {
        // If no BC provider is registered, Security.getProvider returns null and
        // Cipher.getInstance throws; @SneakyThrows lets checked exceptions from here, init and
        // doFinal propagate undeclared.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING", Security.getProvider("BC"));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits the input to the key size in bytes minus 11, and longer
        // content makes doFinal throw.
        return Base64Utils.encodeToString(cipher.doFinal(content.getBytes()), Base64.NO_WRAP);
    }
}
