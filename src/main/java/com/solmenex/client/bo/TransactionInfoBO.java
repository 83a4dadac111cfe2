/*
 * Transfer request body; WalletClient.transfer signs getSignMessage() and stores the result with
 * setSignature. version defaults to "1.0.0" and fee to "0.00", so both have values even if never
 * set.
 */
package com.solmenex.client.bo;

/**
 * 交易信息
 */
public class TransactionInfoBO extends BaseBO {

    /**
     * Joins currency, fromAddr, toAddr, amount, fee, randomNum and txCreateTime with no separator.
     * It leaves txId out, so it can be built before a txId is set. A null randomNum or
     * txCreateTime adds "null".
     */
    public String getOriginalTxId() {
        return currency + fromAddr + toAddr + amount + fee + randomNum + txCreateTime;
    }

    /**
     * Uses a different order from getOriginalTxId and ends with txId. For example, fromAddr "A",
     * toAddr "B", currency "C", amount "1", the default fee and txId "t" give "ABC10.00t".
     * version, randomNum, txCreateTime and data are not signed.
     */
    public String getSignMessage() {
        return fromAddr + toAddr + currency + amount + fee + txId;
    }

    /**
     * 交易id
     */
    private String txId;
    /**
     * 版本号
     */
    private String version = "1.0.0";

    /**
     * 随机数
     */
    private Long randomNum;

    /**
     * 币种
     */
    private String currency;
    /**
     * 转账地址
     */
    private String fromAddr;
    /**
     * 收款地址
     */
    private String toAddr;

    /**
     * 金额
     */
    private String amount;
    /**
     * 手续费
     */
    private String fee = "0.00";
    /**
     * 创建时间
     */
    private Long txCreateTime;
    /**
     * 其他数据
     */
    private String data;

    /**
     * 签名
     */
    private String signature;

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setRandomNum(Long randomNum) {
        this.randomNum = randomNum;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Setting fee to null replaces the "0.00" default, and the signed text then holds "null".
     */
    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setTxCreateTime(Long txCreateTime) {
        this.txCreateTime = txCreateTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTxId() {
        return txId;
    }

    public String getVersion() {
        return version;
    }

    public Long getRandomNum() {
        return randomNum;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFromAddr() {
        return fromAddr;
    }

    public String getToAddr() {
        return toAddr;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public Long getTxCreateTime() {
        return txCreateTime;
    }

    public String getData() {
        return data;
    }

    public String getSignature() {
        return signature;
    }
}
