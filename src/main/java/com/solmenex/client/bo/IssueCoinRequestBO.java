/*
 * Request body for issuing a currency, filled through setters and then passed to
 * StoClient.issueCoin, which signs getSignMessage() and writes the result back with setSignature.
 * The numbered field comments give an order that getSignMessage does not follow. Amounts and dates
 * are kept as Strings, so they enter the signed text exactly as set, while isStable and lockDays
 * are wrapper objects rendered by their toString.
 */
package com.solmenex.client.bo;

import java.math.BigDecimal;

/**
 * 发行币种VO
 *
 */
public class IssueCoinRequestBO extends BaseBO {

    /**
     * Concatenates 16 of the 22 fields with no separator, starting from issueAddress and ending
     * with txId. version, exchangeRatio, bizModel, data, callbackUrl and signature are left out,
     * so changing them after signing leaves the signed text unchanged. Wrappers render by value:
     * isStable true followed by exchangeCurrency "USD" contributes "trueUSD", and any null field
     * contributes "null".
     */
    public String getSignMessage() {
        return issueAddress + ownerAddress + currency + amount + enableExchangeAmount + type + issuer + agency
                + isStable + exchangeCurrency + maxExchangeAmount + minExchangeAmount + exchangeStartDate + exchangeEndDate + lockDays + txId;
    }

    /**
     * 1、	交易id
     */
    private String txId;

    /**
     * 2、	版本号
     */
    private String version;
    /**
     *  3、	币种类型
     */
    private String type;
    /**
     *  4、	发行方
     */
    private String issuer;
    /**
     * 5、证券代理商
     */
    private String agency;
    /**
     * 6、发行地址---币种产权地址
     */
    private String issueAddress;
    /**
     * 7、持有者地址---持有币种地址
     */
    private String ownerAddress;
    /**
     * 8、币种名称
     */
    private String currency;
    /**
     * 9、币种总量
     */
    private String amount;

    /**
     * 10、可兑换数量
     */
    private String enableExchangeAmount;

    /**
     * 11、是否稳定币
     */
    private Boolean isStable;

    /**
     * 12、兑换币种
     */
    private String exchangeCurrency;

    /**
     * 13、兑换比例
     */
    private BigDecimal exchangeRatio;

    /**
     * 14、兑换最大数量
     */
    private String maxExchangeAmount;

    /**
     * 15、兑换最小数量
     */
    private String minExchangeAmount;

    /**
     * 16、兑换开始时间
     */
    private String exchangeStartDate;

    /**
     * 17、兑换结束时间
     */
    private String exchangeEndDate;

    /**
     * 18、锁仓天数
     */
    private Integer lockDays;

    /**
     * 19、发行币种类型
     */
    private String bizModel;

    /**
     * 20、币种介绍
     */
    private String data;

    /**
     * 21、回调地址 异步回调地址
     */
    private String callbackUrl;

    /**
     * 22、签名
     */
    private String signature;

    public String getTxId() {
        return txId;
    }

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getAgency() {
        return agency;
    }

    public String getIssueAddress() {
        return issueAddress;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getEnableExchangeAmount() {
        return enableExchangeAmount;
    }

    /**
     * The Boolean may be null; getSignMessage then writes "null" where "true" or "false" would go.
     */
    public Boolean getIsStable() {
        return isStable;
    }

    public String getExchangeCurrency() {
        return exchangeCurrency;
    }

    /**
     * exchangeRatio is the only BigDecimal here and is not in the signed text.
     */
    public BigDecimal getExchangeRatio() {
        return exchangeRatio;
    }

    public String getMaxExchangeAmount() {
        return maxExchangeAmount;
    }

    public String getMinExchangeAmount() {
        return minExchangeAmount;
    }

    public String getExchangeStartDate() {
        return exchangeStartDate;
    }

    public String getExchangeEndDate() {
        return exchangeEndDate;
    }

    /**
     * lockDays is an Integer, so an unset value signs as "null" rather than "0".
     */
    public Integer getLockDays() {
        return lockDays;
    }

    public String getBizModel() {
        return bizModel;
    }

    public String getData() {
        return data;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * txId is the last piece of the signed text, so it must be set before issueCoin is called.
     */
    public void setTxId(String txId) {
        this.txId = txId;
    }

    /**
     * version is posted but not signed.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setIssueAddress(String issueAddress) {
        this.issueAddress = issueAddress;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEnableExchangeAmount(String enableExchangeAmount) {
        this.enableExchangeAmount = enableExchangeAmount;
    }

    public void setIsStable(Boolean isStable) {
        this.isStable = isStable;
    }

    public void setExchangeCurrency(String exchangeCurrency) {
        this.exchangeCurrency = exchangeCurrency;
    }

    public void setExchangeRatio(BigDecimal exchangeRatio) {
        this.exchangeRatio = exchangeRatio;
    }

    public void setMaxExchangeAmount(String maxExchangeAmount) {
        this.maxExchangeAmount = maxExchangeAmount;
    }

    public void setMinExchangeAmount(String minExchangeAmount) {
        this.minExchangeAmount = minExchangeAmount;
    }

    public void setExchangeStartDate(String exchangeStartDate) {
        this.exchangeStartDate = exchangeStartDate;
    }

    public void setExchangeEndDate(String exchangeEndDate) {
        this.exchangeEndDate = exchangeEndDate;
    }

    public void setLockDays(Integer lockDays) {
        this.lockDays = lockDays;
    }

    public void setBizModel(String bizModel) {
        this.bizModel = bizModel;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * Written by StoClient.issueCoin after signing. Since signature is not in getSignMessage,
     * signing the same object again yields the same text.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
