/*
 * One page of comments: the list, plus a pageTime string of the kind getComments takes for paging.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable{

    private String pageTime;
    private List<Comment> eventList;

    public List<Comment> getEventList() {
        return eventList;
    }

    public String getPageTime() {
        return pageTime;
    }
}
