/*
 * Holds one material record as a plain mutable bean with plan, material, scene, pricing and
 * ordering data, read and written through paired getters and setters that have no logic or
 * validation. Each of the two single-argument constructors fills one field. Every other field
 * keeps its Java default (null for strings, 0 for numbers) until a setter runs.
 * TreeAppMaterialListDataBean collects these records in a list under a scene id and name.
 */
package com.lanrilia.excel.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization, and every field is a
 * String or a primitive.
 */
public class JsonAllBean implements Serializable {


    /**
     * content is independent of materialContent below; setting one never changes the other.
     */
    private String content;
    private String materialPreview;
    private String title;
    /**
     * The plan, material and scene ids are primitive ints, so an id that was never set reads back
     * as 0 rather than null, and callers cannot tell it apart from a real 0.
     */
    private int planId;
    private int materialId;
    private String materialName;
    private int scenesId;
    private String scenesName;
    private String scenesAbbreviation;
    private String appCode;
    private String materialType;
    /**
     * materialSize is a long, so sizes above the int limit of about 2.1 billion still fit.
     */
    private long materialSize;
    private String materialMd5;
    private String materialDescription;
    private String materialContent;
    private String materialCover;
    /**
     * Click volume and both prices are kept as Strings, so they are returned exactly as given,
     * with no numeric parsing or formatting; any arithmetic needs a parse by the caller.
     */
    private String materialClickVolume;
    private String payBody;
    private String proposedPrice;
    private String actualPrice;
    private String planDescription;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * sortNum and parentId are declared among the accessors but are ordinary instance fields; only
     * sortNum can be filled by a constructor.
     */
    private int sortNum;
    private int parentId;


    /**
     * The compiler picks this constructor over the String one by argument type: new JsonAllBean(3)
     * sets sortNum to 3 and leaves materialPreview and every other field at its default.
     */
    public JsonAllBean(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * new JsonAllBean("p") sets only materialPreview, so sortNum stays 0 and parentId stays 0.
     */
    public JsonAllBean(String materialPreview) {
        this.materialPreview = materialPreview;
    }

    public String getMaterialPreview() {
        return materialPreview;
    }

    public void setMaterialPreview(String materialPreview) {
        this.materialPreview = materialPreview;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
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

    public String getScenesAbbreviation() {
        return scenesAbbreviation;
    }

    public void setScenesAbbreviation(String scenesAbbreviation) {
        this.scenesAbbreviation = scenesAbbreviation;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public long getMaterialSize() {
        return materialSize;
    }

    public void setMaterialSize(long materialSize) {
        this.materialSize = materialSize;
    }

    public String getMaterialMd5() {
        return materialMd5;
    }

    public void setMaterialMd5(String materialMd5) {
        this.materialMd5 = materialMd5;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public void setMaterialCover(String materialCover) {
        this.materialCover = materialCover;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public void setMaterialClickVolume(String materialClickVolume) {
        this.materialClickVolume = materialClickVolume;
    }

    public String getPayBody() {
        return payBody;
    }

    public void setPayBody(String payBody) {
        this.payBody = payBody;
    }

    public String getProposedPrice() {
        return proposedPrice;
    }

    public void setProposedPrice(String proposedPrice) {
        this.proposedPrice = proposedPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }
}
