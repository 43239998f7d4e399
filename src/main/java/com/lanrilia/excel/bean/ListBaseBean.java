package com.lanrilia.excel.bean;

/**
 * 会员套餐列表返回，与章节列表返回同形。
 */
public class ListBaseBean extends BaseDataListBean {
}
