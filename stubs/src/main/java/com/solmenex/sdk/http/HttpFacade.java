/*
 * Stand-in for the SDK's HttpFacade, which can't be had. post() writes the body as JSON, encrypts
 * it with AES (aesKey: Base64 of a 16-byte key; CBC, a random IV before the cipher text, all in
 * Base64), signs the merchant id and that data with the merchant's private key and POSTs
 * {merchantId, data, signature}. The answer {code, msg, data, signature} must verify with the
 * chain's public key over code, msg and data; its data is then decrypted.
 */
package com.solmenex.sdk.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solmenex.sdk.crypto.GspECKey;
import com.solmenex.sdk.wallet.dock.bo.CasDecryptReponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HttpFacade {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";

    private static final int IV_LENGTH = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    public static CasDecryptReponse post(String merchantId, Object body, String merchantPriKey, String chainPubKey,
                                         String aesKey, String url) throws IOException {
        String data = encrypt(aesKey, JSON.toJSONString(body));
        JSONObject request = new JSONObject();
        request.put("merchantId", merchantId);
        request.put("data", data);
        request.put("signature", GspECKey.fromPrivate(merchantPriKey).signMessage(merchantId + data));

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + status + " from " + url);
        }
        JSONObject answer;
        try (InputStream in = connection.getInputStream()) {
            answer = JSON.parseObject(readAll(in));
        }
        String code = answer.getString("code");
        String msg = answer.getString("msg");
        String answerData = answer.getString("data");
        if (!GspECKey.fromPublic(chainPubKey).verifyMessage(code + msg + answerData, answer.getString("signature"))) {
            throw new IOException("the answer's signature does not verify with the chain's public key");
        }
        return new CasDecryptReponse(code, msg, decrypt(aesKey, answerData));
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    public static String encrypt(String aesKey, String text) {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        byte[] sealed;
        try {
            sealed = cipher(Cipher.ENCRYPT_MODE, aesKey, iv, text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not an AES key: " + e.getMessage(), e);
        }
        byte[] all = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, all, IV_LENGTH, sealed.length);
        return Base64.getEncoder().encodeToString(all);
    }

    public static String decrypt(String aesKey, String data) throws IOException {
        byte[] all = Base64.getDecoder().decode(data);
        if (all.length <= IV_LENGTH) {
            throw new IOException("encrypted data too short");
        }
        byte[] iv = Arrays.copyOf(all, IV_LENGTH);
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, aesKey, iv, Arrays.copyOfRange(all, IV_LENGTH, all.length));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot decrypt the data: " + e.getMessage(), e);
        }
    }

    private static byte[] cipher(int mode, String aesKey, byte[] iv, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(aesKey), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(input);
    }
}
