/*
 * Body for avatar upload. The caller sets userId, image data as a string and its type before
 * posting. The server's reply supplies photo, which has the only getter.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

public class Avatar extends BaseResponse implements Serializable{

    private String photo;
    private int userId;
    private String imgStream;
    private String imgType;

    public String getPhoto() {
        return photo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setImgStream(String imgStream) {
        this.imgStream = imgStream;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }
}
