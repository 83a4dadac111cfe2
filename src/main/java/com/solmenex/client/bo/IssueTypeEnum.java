package com.solmenex.client.bo;

import org.apache.commons.lang3.StringUtils;

/**
 * Two issue types, each with an upper-case code and a lower-case message; getByCode maps a code
 * string back to its constant.
 */
public enum IssueTypeEnum {

    /**
     * type
     */
    BONDS("BONDS", "bonds"),
    STOCKS("STOCKS", "stocks");

    /**
     * 代码
     */
    private String code;

    /**
     * 消息
     */
    private String msg;

    IssueTypeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Linear scan with the null-safe, case-sensitive StringUtils.equals. Only code is compared, so
     * "bonds" or null returns null.
     */
    public static IssueTypeEnum getByCode(String code) {
        for (IssueTypeEnum issueTypeEnum : IssueTypeEnum.values()) {
            if (StringUtils.equals(code, issueTypeEnum.getCode())) {
                return issueTypeEnum;
            }
        }
        return null;

    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
