/*
 * Groups a list of JsonAllBean records under one scene id and name. All three values can be set at
 * once through the three-argument constructor, or one at a time with setters after the empty
 * constructor.
 */
package com.lanrilia.excel.bean;

import java.util.List;

public class TreeAppMaterialListDataBean {

    private int scenesId;
    private String scenesName;
    /**
     * The list is stored by reference and never copied, so later changes the caller makes to it
     * show through getList.
     */
    private List<JsonAllBean> list;

    public TreeAppMaterialListDataBean(int scenesId, String scenesName, List<JsonAllBean> list) {
        this.scenesId = scenesId;
        this.scenesName = scenesName;
        this.list = list;
    }

    public TreeAppMaterialListDataBean() {

    }

    public int getScenesId() {
        return scenesId;
    }

    public void setScenesId(int scenesId) {
        this.scenesId = scenesId;
    }

    public String getScenesName() {
        return scenesName;
    }

    public void setScenesName(String scenesName) {
        this.scenesName = scenesName;
    }

    public List<JsonAllBean> getList() {
        return list;
    }

    public void setList(List<JsonAllBean> list) {
        this.list = list;
    }
}
