package com.lanrilia.excel.bean;

import java.util.List;

/**
 * 会员套餐列表返回。
 */
public class ListBaseBean {

    private String code;
    private String msg;
    private List<JsonAllBean> data;

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public List<JsonAllBean> getData() { return data; }
}
