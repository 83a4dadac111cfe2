/*
 * Subscription request body whose getSignMessage joins nine fields with "&". StoClient.subscribe
 * signs that text and stores the result through setAddressSign. callBackUrl and addressSign are
 * posted but sit outside the signed text.
 */
package com.solmenex.client.bo;

import java.math.BigDecimal;

/**
 * 认购或者申购
 *
 */
public class SubscribeBO extends BaseBO {

    /**
     * Appends the nine fields in the order listed above, with connectChar between each pair, eight
     * separators in all. For reqId "r1", outOrderNo "o1", source "S", tokenCode "T", tokenNum 5,
     * currency "USD", tokenAmount 10.50, address "ad" and msg "hi", the result is
     * "r1&o1&S&T&5&USD&10.50&ad&hi". A null String field appends "null".
     */
    public String getSignMessage() {
        // 0 reqId
        // 1 outOrderNo
        // 2 outOrderSourceCode
        // 3 tokenCode
        // 4 tokenNum
        // 5 currency
        // 6 tokenAmount
        // 7 address
        // 8 msg

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(reqId);
        stringBuilder.append(connectChar);
        stringBuilder.append(outOrderNo);
        stringBuilder.append(connectChar);
        stringBuilder.append(outOrderSourceCode);
        stringBuilder.append(connectChar);
        stringBuilder.append(tokenCode);
        stringBuilder.append(connectChar);
        stringBuilder.append(tokenNum);
        stringBuilder.append(connectChar);
        stringBuilder.append(currency);
        stringBuilder.append(connectChar);
        stringBuilder.append(tokenAmount);
        stringBuilder.append(connectChar);
        stringBuilder.append(address);
        stringBuilder.append(connectChar);
        stringBuilder.append(msg);

        return stringBuilder.toString();
    }


    /**
     * 请求流水号/交易id
     */
    private String reqId;

    /**
     * 外部订单号
     */
    private String outOrderNo;

    /**
     * 外部来源
     */
    private String outOrderSourceCode;

    /**
     * stoCode
     */
    private String tokenCode;

    /**
     * 数量
     */
    private long tokenNum;

    /**
     * 币种类型
     */
    private String currency;

    /**
     * 支付金额
     */
    private BigDecimal tokenAmount;

    /**
     * 申购人地址
     */
    private String address;

    /**
     * 留言
     */
    private String msg;

    /**
     *  回调地址
     */
    private String callBackUrl;

    /**
     * 签名
     */
    private String addressSign;

    /**
     * Separator for getSignMessage. It is final, so every instance joins with "&", and changing it
     * changes the signed text of every subscription.
     */
    private final String connectChar = "&";

    public String getReqId() {
        return reqId;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public String getOutOrderSourceCode() {
        return outOrderSourceCode;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    /**
     * tokenNum is a primitive long, so an unset value signs as "0", not "null".
     */
    public long getTokenNum() {
        return tokenNum;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getTokenAmount() {
        return tokenAmount;
    }

    public String getAddress() {
        return address;
    }

    public String getMsg() {
        return msg;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getAddressSign() {
        return addressSign;
    }

    public String getConnectChar() {
        return connectChar;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setOutOrderSourceCode(String outOrderSourceCode) {
        this.outOrderSourceCode = outOrderSourceCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public void setTokenNum(long tokenNum) {
        this.tokenNum = tokenNum;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * BigDecimal keeps its scale in toString: 10.5 and 10.50 sign as different text, and a value
     * like 1E+3 prints in exponent form.
     */
    public void setTokenAmount(BigDecimal tokenAmount) {
        this.tokenAmount = tokenAmount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    /**
     * Filled by StoClient.subscribe with the signature over getSignMessage().
     */
    public void setAddressSign(String addressSign) {
        this.addressSign = addressSign;
    }
}
