/*
 * Stand-in for the SDK's CasDecryptReponse, which can't be had: the answer of the chain gateway
 * after HttpFacade has verified and decrypted it.
 */
package com.solmenex.sdk.wallet.dock.bo;

public class CasDecryptReponse {

    private final String code;

    private final String msg;

    private final String data;

    public CasDecryptReponse(String code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The decrypted JSON text of the answer.
     */
    public String getData() {
        return data;
    }
}
