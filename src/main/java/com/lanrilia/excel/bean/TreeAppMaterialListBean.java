/*
 * Response holding a list of TreeAppMaterialListDataBean groups plus code and msg, exposed through
 * getters only.
 */
package com.lanrilia.excel.bean;

import java.util.List;

/**
 * 按场景分组的素材树返回。
 */
public class TreeAppMaterialListBean {

    private String code;
    private String msg;
    private List<TreeAppMaterialListDataBean> data;

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public List<TreeAppMaterialListDataBean> getData() { return data; }
}
