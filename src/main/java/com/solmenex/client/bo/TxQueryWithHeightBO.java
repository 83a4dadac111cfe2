/*
 * Holds the block height for queryTxsByHeight; left unset, it keeps the long default 0.
 */
package com.solmenex.client.bo;

/**
 * 通过块高查询交易记录
 */
public class TxQueryWithHeightBO extends BaseBO {

    /**
     * 块高
     */
    private long height;

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }
}
