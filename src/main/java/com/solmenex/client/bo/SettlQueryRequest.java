/*
 * Query parameters for settlement records: settlement id and token symbol as filters, and page and
 * size for paging, each with plain getters and setters.
 */
package com.solmenex.client.bo;

public class SettlQueryRequest extends BaseBO {


    private String settlId;

    private String tokenSymbol;

    /**
     * Like size, this is 0 when never set, because int fields cannot be null.
     */
    private int page;

    private int size;



    public String getSettlId() {
        return settlId;
    }

    public String getTokenSymbol() {
        return tokenSymbol;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public void setSettlId(String settlId) {
        this.settlId = settlId;
    }

    public void setTokenSymbol(String tokenSymbol) {
        this.tokenSymbol = tokenSymbol;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
