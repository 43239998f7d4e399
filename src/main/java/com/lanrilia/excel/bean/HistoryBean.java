/*
 * Plain record of one played item, a long position plus four material strings. It is built either
 * in one step through the five-argument constructor or empty and then filled by setters.
 */
package com.lanrilia.excel.bean;

/**
 * 播放历史，表 HISTORY_BEAN（见 HistoryBeanDao）。
 */
public class HistoryBean {

    /**
     * Primitive long, so a bean made by the empty constructor reads 0 here until setPosition is
     * called.
     */
    private long position;
    private String materialName;
    private String materialContent;
    private String materialCover;
    /**
     * Kept as text; nothing here parses it into a number.
     */
    private String materialClickVolume;

    public HistoryBean(long position, String materialName, String materialContent, String materialCover,
            String materialClickVolume) {
        this.position = position;
        this.materialName = materialName;
        this.materialContent = materialContent;
        this.materialCover = materialCover;
        this.materialClickVolume = materialClickVolume;
    }

    /**
     * Leaves every field at its default: position 0 and all four strings null.
     */
    public HistoryBean() {
    }

    public long getPosition() { return position; }

    public void setPosition(long position) { this.position = position; }

    public String getMaterialName() { return materialName; }

    public void setMaterialName(String materialName) { this.materialName = materialName; }

    public String getMaterialContent() { return materialContent; }

    public void setMaterialContent(String materialContent) { this.materialContent = materialContent; }

    public String getMaterialCover() { return materialCover; }

    public void setMaterialCover(String materialCover) { this.materialCover = materialCover; }

    public String getMaterialClickVolume() { return materialClickVolume; }

    public void setMaterialClickVolume(String materialClickVolume) { this.materialClickVolume = materialClickVolume; }
}
