/*
 * Request object that adds a page number to the BaseBO fields.
 */
package com.solmenex.client.bo;

public class PageableBO extends BaseBO {

    private int pageNo;
}
