/*
 * Holds one holder address and its interest amount as a String; SettlInterestBO takes a list of
 * these, and its expected sign value appends each address then amount.
 */
package com.solmenex.client.bo;

/**
 * 派息详情
 */
public class SettlDetailBO extends BaseBO {

    /**
     * 收息地址
     */
    private String address;

    /**
     * 派息金额
     */
    private String amount;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
