/*
 * Download entry for a vod with picture, name, folder, url, header text and creation time, all
 * read-only; nothing in the class assigns them, so they keep their defaults until filled from
 * outside.
 */
package com.tornerix.android.tv.bean;

public class Download {
    private String id;
    private String vodPic;
    private String vodName;
    private String folderName;
    private String url;
    private String header;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getVodName() {
        return vodName;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getUrl() {
        return url;
    }

    public String getHeader() {
        return header;
    }

    public long getCreateTime() {
        return createTime;
    }
}
