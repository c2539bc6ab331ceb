/*
 * Tag strings for course EventBus messages: an H5 refresh and the course exit time.
 */
package cn.oblatec.zhengtongcollege.app;

public interface EventBusTags {
    interface Course {
        String REFRESH_H5 = "refresh_h5";
        String COURSE_EXIT_TIME = "course_exit_time";
    }
}
