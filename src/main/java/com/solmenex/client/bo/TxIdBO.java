/*
 * Wraps one transaction id for queryTxByTxId; its only constructor takes that id.
 */
package com.solmenex.client.bo;

public class TxIdBO extends BaseBO {

    private String txId;

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getTxId() {
        return txId;
    }

    public TxIdBO(String txId) {
        this.txId = txId;
    }
}
