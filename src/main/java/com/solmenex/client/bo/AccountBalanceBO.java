/*
 * Holds the address and currency of one balance query, which WalletClientTest passes to
 * queryBalance; both start null and each setter stores its value unchecked.
 */
package com.solmenex.client.bo;

/**
 * 查询余额
 */
public class AccountBalanceBO extends BaseBO {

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
