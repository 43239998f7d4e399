package com.lanrilia.excel.bean;

/**
 * 可选中接口，支持单选、多选
*/
public interface ISelectable {

    /**
     * 单选
     */
    int SELECT_MODE_SINGLE = 0X01;

    /**
     * 多选
     */
    int SELECT_MODE_MULTI = 0X02;
    /**
     * 无效的位置
     */
    int INVALID_POSITION = -1;

    /**
     * 设置是否被选中
     * @param selected 是否被选中，true 选中，false 未选中
     */
    void setSelected(boolean selected);

    /**
     * 是否被选中
     * @return true 被选中，false 未选中
     */
    boolean isSelected();
}
