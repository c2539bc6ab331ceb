/*
 * Holds one news item. Every field is read-only except isRead.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

/**
 * A home page news item. isRead is 0 while unread.
 */
public class News implements Serializable {

    private int newsId;
    private String title;
    private String pubTime;
    private String url;
    private int isRead;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getUrl() {
        return url;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Changes only this object's field; nothing else is updated by this call.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
