/*
 * Describes an interest payout: token, paying address, currency, count, total and a list of
 * per-address amounts, plus a callback URL and a sign. getSignValue joins these values into one
 * string in a fixed order, and the sign field itself is left out of that string.
 */
package com.solmenex.client.bo;

import java.util.ArrayList;
import java.util.List;

public class SettlInterestBO extends BaseBO{

    private String txId;

    private String tokenSymbol;

    private String payAddr;

    private String interestCurrency;


    /**
     * 派息详情
     */
    private List<SettlDetailBO> interests = new ArrayList<>();


    /**
     * Appended to the sign value as a decimal int. It is set separately and not taken from the
     * interests list.
     */
    private int size;


    private String totalAmount;

    private String callbackUrl;

    private String sign;


    /**
     * Appends with no separators, in the order txId, tokenSymbol, payAddr, interestCurrency, size,
     * totalAmount, then address and amount for each interest in list order, then callbackUrl. Null
     * fields appear as "null". For example, t1, AB, p, C, size 1, total 5, one interest (x, 5) and
     * callback u give "t1ABpC15x5u".
     */
    public String getSignValue(){
        StringBuffer sb = new StringBuffer();
        sb.append(txId);
        sb.append(getTokenSymbol());
        sb.append(getPayAddr());
        sb.append(getInterestCurrency());
        sb.append(getSize());
        sb.append(getTotalAmount());
        interests.stream().forEach(inter ->{
            sb.append(inter.getAddress());
            sb.append(inter.getAmount());
        });
        sb.append(callbackUrl);
        return sb.toString();
    }



    public String getTxId() {
        return txId;
    }

    public String getTokenSymbol() {
        return tokenSymbol;
    }

    public String getPayAddr() {
        return payAddr;
    }

    public String getInterestCurrency() {
        return interestCurrency;
    }

    public List<SettlDetailBO> getInterests() {
        return interests;
    }

    public int getSize() {
        return size;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setTokenSymbol(String tokenSymbol) {
        this.tokenSymbol = tokenSymbol;
    }

    public void setPayAddr(String payAddr) {
        this.payAddr = payAddr;
    }

    public void setInterestCurrency(String interestCurrency) {
        this.interestCurrency = interestCurrency;
    }

    /**
     * If the list is set to null, getSignValue throws a NullPointerException when it streams the
     * interests.
     */
    public void setInterests(List<SettlDetailBO> interests) {
        this.interests = interests;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
