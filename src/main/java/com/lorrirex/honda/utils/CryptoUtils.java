/*
 * Encrypts secrets (passwords, command password, ID data) for the gateway with the server's RSA
 * public key (PKCS#1 v1.5 padding, Base64 without line breaks). Requests carrying such values
 * also send rsaVersion=1.
 */
package com.lorrirex.honda.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class CryptoUtils {

    /**
     * Server public key, X.509 SubjectPublicKeyInfo, Base64 (1024-bit RSA).
     */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGKGLv7TIvhChlF1CAVD19WlGWhCzn9etIyAixNwE6uvIiimD5"
                    + "kyXijXCaD2QL77ywAifyQkkMw5zJ9HqT0yeErue5KRIT98m4bE5NcDeZ62MbncZ2iNVNYf7R/N7PgTxAXe4L"
                    + "XE7Rhf530l9Bx9Vch05ymNNp80knIhYiQHYGPwIDAQAB";

    public static String encrypt(String plain) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(plain.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
