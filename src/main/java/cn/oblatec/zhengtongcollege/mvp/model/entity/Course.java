/*
 * A course as the server sends it, used in lists, details, resume lookups and cache replies. Most
 * fields are read-only counts and flags. Only courseId, courseSession, courseExitTime and userId
 * also have setters, so a caller can fill them in itself.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

public class Course extends BaseResponse implements Serializable {

    private int courseId;
    private String name;
    private String desc;
    private String image;
    private int xingshi;
    private String url;
    private int commentNum;
    private int praiseNum;
    private int visitNum;
    private int storeNum;
    /**
     * isStore, isDown, isPraise and isNew are ints rather than booleans, so callers compare
     * numbers.
     */
    private int isStore;
    private String courseSession;
    private int isDown;
    private int isPraise;
    private int isNew;
    /**
     * courseTime and courseExitTime are plain ints. courseExitTime and courseSession are the
     * values CourseService.quitPlay takes as query parameters.
     */
    private int courseTime;
    private int courseExitTime;
    private int userId;

    public int getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public int getXingshi() {
        return xingshi;
    }

    public String getUrl() {
        return url;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public int getIsStore() {
        return isStore;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsDown() {
        return isDown;
    }

    public int getCourseTime() {
        return courseTime;
    }

    public int getCourseExitTime() {
        return courseExitTime;
    }

    public String getCourseSession() {
        return courseSession;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseExitTime(int courseExitTime) {
        this.courseExitTime = courseExitTime;
    }

    public void setCourseSession(String courseSession) {
        this.courseSession = courseSession;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
