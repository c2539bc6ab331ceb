/*
 * Plain bean for one row of DOWNLOAD_INFO. DownloadInfoDao builds it through the full constructor
 * or fills it through the setters when reading, and reads it through the getters when binding
 * inserts and updates.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A finished course download, one row of the download database. Written by hand in the form the
 * greenDAO generator gives (see DownloadInfoDao).
 */
@Entity
public class DownloadInfo {

    /**
     * Stays null until the object is stored. A null id leaves _id unbound, so SQLite assigns the
     * next key, and DownloadInfoDao.updateKeyAfterInsert writes that key back here.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The int and long fields map to NOT NULL columns and are always written; on a new instance
     * they are 0.
     */
    private int downloadId;
    private int userId;
    private int courseId;
    /**
     * name, url and localPath are the only nullable columns. A null is stored as SQL NULL and read
     * back as null.
     */
    private String name;
    private String url;
    private int type;
    private String localPath;
    private long readLength;
    private long contentLength;
    /**
     * Stored as 1 for true and 0 for false. Any nonzero value reads back as true.
     */
    private boolean isComplete;

    /**
     * The parameter order follows column indexes 0 to 10, and DownloadInfoDao.readEntity passes
     * cursor values in that same order. Swapping two same-typed parameters, such as userId and
     * courseId, would still compile but would mix the values.
     */
    public DownloadInfo(Long id, int downloadId, int userId, int courseId, String name, String url,
                        int type, String localPath, long readLength, long contentLength, boolean isComplete) {
        this.id = id;
        this.downloadId = downloadId;
        this.userId = userId;
        this.courseId = courseId;
        this.name = name;
        this.url = url;
        this.type = type;
        this.localPath = localPath;
        this.readLength = readLength;
        this.contentLength = contentLength;
        this.isComplete = isComplete;
    }

    /**
     * Leaves id null and every number zero, so saving such an instance inserts a new row.
     */
    public DownloadInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getReadLength() {
        return this.readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean getIsComplete() {
        return this.isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }
}
