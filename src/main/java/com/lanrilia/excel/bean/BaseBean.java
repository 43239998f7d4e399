/*
 * Holds a list response whose data entries are JsonAllBean items, set and read through plain
 * getters and setters with no checks of its own.
 */
package com.lanrilia.excel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 列表返回：code 为 "200" 时 data 有效；可序列化，作为 extra "video" 传递。
 */
public class BaseBean implements Serializable {

    private String code;
    private String msg;
    private List<JsonAllBean> data;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public List<JsonAllBean> getData() { return data; }

    public void setData(List<JsonAllBean> data) { this.data = data; }
}
