/*
 * Wraps a single request id string, set at construction and changeable afterwards.
 */
package com.solmenex.client.bo;

public class RequestIdBO extends BaseBO {

    private String reqId;

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getReqId() {
        return reqId;
    }

    public RequestIdBO(String reqId) {
        this.reqId = reqId;
    }
}
