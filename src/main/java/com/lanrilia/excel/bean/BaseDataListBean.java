/*
 * List response with getters only, so code here cannot set its fields; ListBaseBean takes this
 * same shape.
 */
package com.lanrilia.excel.bean;

import java.util.List;

/**
 * 章节列表返回。
 */
public class BaseDataListBean {

    private String code;
    private String msg;
    private List<JsonAllBean> data;

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public List<JsonAllBean> getData() { return data; }
}
