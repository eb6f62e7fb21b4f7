/*
 * Holds a video's uid, size, creation time and duration, set only by the constructor and returned
 * unchanged by the getters.
 */
package com.garmin.dashcam;

/**
 * Models several properties of a video
 */
public class VideoProperties {

    private String uid;
    private long fileSize;
    private long creationTime;
    private long duration;

    /**
     * No argument is checked, so a null uid or negative values are stored as given.
     */
    public VideoProperties(String uid, long fileSize, long creationTime, long duration) {
        this.uid = uid;
        this.fileSize = fileSize;
        this.creationTime = creationTime;
        this.duration = duration;
    }

    public String getUid() {
        return uid;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getDuration() {
        return duration;
    }

}
