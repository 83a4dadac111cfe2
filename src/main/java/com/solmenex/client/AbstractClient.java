/*
 * Holds the key strings, merchant id and URL that client subclasses share; all five are set only
 * through one of the two constructors.
 */
package com.solmenex.client;

public abstract class AbstractClient {

    protected String chainPubKey;

    protected String merchantPriKey;

    protected String aesKey;

    protected String merchantId;

    protected String url;

    public AbstractClient(String chainPubKey, String merchantPriKey, String aesKey, String merchantId, String url) {
        this.chainPubKey = chainPubKey;
        this.merchantPriKey = merchantPriKey;
        this.aesKey = aesKey;
        this.merchantId = merchantId;
        this.url = url;
    }

    /**
     * This constructor leaves merchantId null, so a subclass built this way has no merchant id
     * unless it sets one itself.
     */
    public AbstractClient(String chainPubKey, String merchantPriKey, String aesKey, String url) {
        this.chainPubKey = chainPubKey;
        this.merchantPriKey = merchantPriKey;
        this.aesKey = aesKey;
        this.url = url;
    }
}
