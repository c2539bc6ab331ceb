/*
 * Reply from getCourseDetails: the Course plus a comment list and a pageTime, the same pair of
 * fields that CommentBean holds.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable{

    private String pageTime;
    private Course course;
    private List<Comment> eventList;

    public Course getCourse() {
        return course;
    }

    public List<Comment> getEventList() {
        return eventList;
    }

    public String getPageTime() {
        return pageTime;
    }
}
