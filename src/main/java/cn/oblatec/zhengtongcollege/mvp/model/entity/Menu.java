package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

/**
 * A home page menu cell: name and image are shown; type 1 opens the course types, type 3 opens url.
 */
public class Menu implements Serializable {

    private String name;
    private String image;
    private int type;
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
