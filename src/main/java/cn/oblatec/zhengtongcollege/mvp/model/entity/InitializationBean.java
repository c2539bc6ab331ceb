/*
 * Start-up data from getInitData: two page urls, a system phone number and a nested AppVersion.
 * Each field has a getter and a setter.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;

public class InitializationBean implements Serializable{

    private String myselfUrl;
    private String helpUrl;
    private String sysTel;
    /**
     * This nested object is separate from the appVersion string that getInitData sends as a query
     * parameter.
     */
    private AppVersion appVersion;

    public String getMyselfUrl() {
        return myselfUrl;
    }

    public void setMyselfUrl(String myselfUrl) {
        this.myselfUrl = myselfUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getSysTel() {
        return sysTel;
    }

    public void setSysTel(String sysTel) {
        this.sysTel = sysTel;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }
}
