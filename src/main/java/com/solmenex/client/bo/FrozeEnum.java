/*
 * Lists three freeze scopes, each pairing a lowercase type string with an integer code, and maps a
 * type string back to its constant.
 */
package com.solmenex.client.bo;

public enum FrozeEnum {
    /**
     * token 下的所有币种
     */
    TOKEN("token", 3),
    /**
     * sto下的所有币种（包含基础币种代币的冻结）
     */
    STO("sto", 2),
    /**
     * 地址（代币）下的所有币种
     */
    ALL_TYPE("all_type", 1);

    private String type;
    private int code;

    private FrozeEnum(String type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    /**
     * Matching ignores case, so "STO" and "sto" both give STO. An unknown type, or null, returns
     * null rather than throwing.
     */
    public static FrozeEnum fromType(String type) {
        for (FrozeEnum en : FrozeEnum.values()) {
            if (en.getType().equalsIgnoreCase(type)) {
                return en;
            }
        }
        return null;
    }
}
