/*
 * Gives every test a fresh ChainGatewayStub and two clients pointed at its url. The gateway gets
 * the chain private key, the merchant public key and the AES key, and each client gets the
 * opposite halves, so client requests verify and gateway answers decrypt. startGateway runs before
 * each test, so records and heights always begin empty, and stopGateway releases the port
 * afterwards. ok is the shared check that a call succeeded before its data is read.
 */
package com.solmenex.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solmenex.gateway.ChainGatewayStub;
import com.solmenex.sdk.crypto.GspECKey;
import com.solmenex.sdk.wallet.dock.bo.CasDecryptReponse;

import java.security.SecureRandom;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Starts the stand-in chain gateway for each test and builds the clients as a user would.
 */
abstract class GatewayTest {

    static final String MERCHANT_ID = "M0001";

    final GspECKey chainKey = new GspECKey();

    final GspECKey merchantKey = new GspECKey();

    /**
     * signKey signs only the business requests; it never reaches the gateway, and the tests verify
     * stored signatures against it.
     */
    final GspECKey signKey = new GspECKey();

    final String aesKey = randomAesKey();

    ChainGatewayStub gateway;

    String url;

    StoClient sto;

    WalletClient wallet;

    @BeforeEach
    void startGateway() throws Exception {
        gateway = new ChainGatewayStub(chainKey.getPrivateKey(), MERCHANT_ID, merchantKey.getPublicKey(), aesKey);
        url = gateway.start();
        sto = new StoClient(chainKey.getPublicKey(), merchantKey.getPrivateKey(), aesKey, MERCHANT_ID, url);
        wallet = new WalletClient(chainKey.getPublicKey(), merchantKey.getPrivateKey(), aesKey, MERCHANT_ID, url);
    }

    @AfterEach
    void stopGateway() {
        gateway.stop();
    }

    static String randomAesKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    /**
     * The answer's data as JSON, after checking that its code is "0".
     */
    static JSONObject ok(CasDecryptReponse response) {
        // The gateway's msg is the failure message, so a refused or missing record shows its
        // reason.
        assertEquals("0", response.getCode(), response.getMsg());
        return JSON.parseObject(response.getData());
    }
}
