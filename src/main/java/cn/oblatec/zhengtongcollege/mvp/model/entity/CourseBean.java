/*
 * One page of course results from getCoursesBySearch or getCoursesByCode: the courses plus
 * recordCount and pageCount totals for paging.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable{

    private int recordCount;
    private int pageCount;
    private List<Course> courseList;

    public int getRecordCount() {
        return recordCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<Course> getCourseList() {
        return courseList;
    }
}
