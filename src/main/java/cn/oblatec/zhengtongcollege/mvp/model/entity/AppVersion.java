/*
 * Version details nested in the start-up data: a url, version number, int state and description.
 * Only getters are declared, so the values come from the parsed server response.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

public class AppVersion implements Serializable{

    private String url;
    private String versionNum;
    private int state;
    private String desc;

    public String getVersionNum() {
        return versionNum;
    }

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
