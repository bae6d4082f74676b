/*
 * Mutable record of one download task with a getter and setter for each field and no logic of its
 * own. id is a boxed Integer so it can stay null until a value is assigned, while parentId, taskId
 * and the counters are primitives that start at zero. file is also boxed, so a task can leave it
 * unset rather than false.
 */
package com.tornerix.android.tv.bean;

public class DownloadTask {
    private Integer id;
    private int parentId;
    private long taskId;
    private int taskStatus;
    /**
     * Sizes are longs, so values past 2 GiB fit without overflow.
     */
    private long fileSize;
    private int taskType;
    private long downloadSize;
    /**
     * Stored as given; the class neither computes nor checks it.
     */
    private long downloadSpeed;
    /**
     * No range check: setPercent stores any int, including values below 0 or above 100.
     */
    private int percent;
    private String url;
    private String hash;
    private Boolean file;
    private String fileName;
    private String localPath;
    private String thumbnailPath;
    /**
     * Both timestamps stay 0 until set; the class never fills them itself.
     */
    private long createTime;
    private long updateTime;

    public Integer getId() {
        return id;
    }

    /**
     * Accepts null, which returns the task to the unassigned state.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * May return null; unboxing it straight into a boolean would throw NullPointerException.
     */
    public Boolean getFile() {
        return file;
    }

    public void setFile(Boolean file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
