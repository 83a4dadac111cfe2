/*
 * Stand-in for the SDK's GspECKey, which can't be had: a real EC key pair on the JDK's own
 * java.security (curve secp256r1, SHA256withECDSA). Keys and signatures are Base64 strings: the
 * private key in PKCS#8 form, the public key in X.509 form.
 */
package com.solmenex.sdk.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class GspECKey {

    private static final String ALGORITHM = "SHA256withECDSA";

    private final PrivateKey privateKey;

    private final PublicKey publicKey;

    /**
     * A new random key pair.
     */
    public GspECKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair pair = generator.generateKeyPair();
            this.privateKey = pair.getPrivate();
            this.publicKey = pair.getPublic();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private GspECKey(PrivateKey privateKey, PublicKey publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    /**
     * A key that signs only; its public key is null.
     */
    public static GspECKey fromPrivate(String privateKey) {
        try {
            byte[] encoded = Base64.getDecoder().decode(privateKey);
            return new GspECKey(KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(encoded)), null);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not an EC private key", e);
        }
    }

    /**
     * A key that verifies only.
     */
    public static GspECKey fromPublic(String publicKey) {
        try {
            byte[] encoded = Base64.getDecoder().decode(publicKey);
            return new GspECKey(null, KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not an EC public key", e);
        }
    }

    public String getPrivateKey() {
        return privateKey == null ? null : Base64.getEncoder().encodeToString(privateKey.getEncoded());
    }

    public String getPublicKey() {
        return publicKey == null ? null : Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }

    public String signMessage(String message) {
        try {
            Signature signer = Signature.getInstance(ALGORITHM);
            signer.initSign(privateKey);
            signer.update(message.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * False for a signature that is missing, malformed or made by another key, or over other text.
     */
    public boolean verifyMessage(String message, String signature) {
        if (message == null || signature == null) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance(ALGORITHM);
            verifier.initVerify(publicKey);
            verifier.update(message.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
