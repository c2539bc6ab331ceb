/*
 * Plain serializable bean. userId, refId and content can be read and written; userName, photo and
 * createTime can only be read.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

/**
 * A course comment; also the body of a comment or feedback request (userId, refId, content).
 */
public class Comment implements Serializable {

    /**
     * An int left unset reads as 0, so a request built without setUserId carries user 0.
     */
    private int userId;
    private int refId;
    private String content;
    /**
     * userName, photo and createTime have no setters, so a Comment built in code leaves them null.
     */
    private String userName;
    private String photo;
    private String createTime;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
