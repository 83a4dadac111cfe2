/*
 * Request body for adding a privileged address. StoClient.privilege signs its getSignMessage()
 * text and writes the result back via setSignature.
 */
package com.solmenex.client.bo;

/**
 * 添加特权地址
 *
 */
public class AddSubPrivilegeBO extends BaseBO {

    /**
     * Plain concatenation with no separator: stoCode "S1" and address "ab" give "S1ab", and a null
     * field adds the text "null". txId, fromAddress and callBackUrl are not part of it.
     */
    public String getSignMessage() {
        return stoCode + address;
    }

    /**
     * 交易id
     */
    private String txId;

    /**
     * 权限编码
     */
    private String stoCode;

    /**
     * 特权地址
     */
    private String address;

    /**
     * 操作者地址
     */
    private String fromAddress;

    /**
     * 回调地址
     */
    private String callBackUrl;

    /**
     * 签名
     */
    private String signature;

    public String getTxId() {
        return txId;
    }

    public String getStoCode() {
        return stoCode;
    }

    public String getAddress() {
        return address;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setStoCode(String stoCode) {
        this.stoCode = stoCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
