/*
 * One home page banner entry holding a courseId, image, url and an int xingshi. It is read-only,
 * with getters only.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

public class BannerBean implements Serializable{

    private int courseId;
    private int xingshi;
    private String image;
    private String url;

    public int getCourseId() {
        return courseId;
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
}
