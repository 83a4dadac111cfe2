/*
 * Holds the address and currency by which transactions are listed through queryTxsByAddrCurrency;
 * both start null and each setter stores its value unchecked.
 */
package com.solmenex.client.bo;

/**
 * 通过地址和币种查询交易
 */
public class CurrencyQueryBO extends BaseBO {

    /**
     * 地址
     */
    private String address;

    /**
     * 币种
     */
    private String currency;

    public String getAddress() {
        return address;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
