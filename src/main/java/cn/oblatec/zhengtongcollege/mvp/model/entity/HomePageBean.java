/*
 * Everything the home screen gets from getHomePage: banners, menus, courses, news, the module tree
 * and a single news url. All of it is read-only.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class HomePageBean implements Serializable{

    private List<BannerBean> bannerList;
    private List<Menu> menuList;
    private List<Course> courseList;
    private List<News> newsList;

    private List<Classification> modules;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<Menu> getMenuList() {
        return menuList;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    public List<Classification> getModules() {
        return modules;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    /**
     * Declared after its getter above. Java field order does not affect the getter, which reads
     * this field normally.
     */
    private String newsUrl;
}
