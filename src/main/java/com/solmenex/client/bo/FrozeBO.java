/*
 * Request body for freezing a currency at an address until endTime; unlike the other request
 * classes here, it does not extend BaseBO. StoClient.frozeAccount signs getSignMessage() and
 * stores the result with setSignature.
 */
package com.solmenex.client.bo;

/**
 * 冻结账户SO
 *
 */
public class FrozeBO {

    /**
     * Joins txId, fromAddress, address, currency and endTime with no separator, in that order
     * rather than declaration order. For example, "t1", "F", "A", "USD" and 1700 give
     * "t1FAUSD1700". A null endTime appears as "null", and callBackUrl and signature are left out.
     */
    public String getSignMessage() {
        return txId + fromAddress + address + currency + endTime;
    }

    /**
     * 交易id
     */
    private String txId;

    /**
     * 冻结地址
     */
    private String address;

    /**
     * 冻结币种
     */
    private String currency;

    /**
     * 解冻时间（时间戳）
     */
    private Long endTime;

    /**
     * 操作者地址
     */
    private String fromAddress;

    /**
     * 签名信息  txId  fromAddress address currency endTime   按顺序拼接这几个字段
     */
    private String signature;

    /**
     * 回调地址
     */
    private String callBackUrl;

    public String getTxId() {
        return txId;
    }

    public String getAddress() {
        return address;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getSignature() {
        return signature;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }
}
