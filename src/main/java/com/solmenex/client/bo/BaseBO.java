package com.solmenex.client.bo;

/**
 * 请求对象的公共父类
 */
public class BaseBO {
}
