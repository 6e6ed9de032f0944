package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VodPlayRecord {
    @Id(autoincrement = true)
    private Long id;
    public String videoId;
    public String videoType;
    public String videoUrl;
    public String videoName;
    public String videoEnName;
    public String posterUrl;
    public int position;
    public boolean series;
    public int seriesNum;
    public long saveTime;

    @Generated
    public VodPlayRecord(Long id, String videoId, String videoType, String videoUrl, String videoName, String videoEnName, String posterUrl, int position, boolean series, int seriesNum, long saveTime) {
        this.id = id;
        this.videoId = videoId;
        this.videoType = videoType;
        this.videoUrl = videoUrl;
        this.videoName = videoName;
        this.videoEnName = videoEnName;
        this.posterUrl = posterUrl;
        this.position = position;
        this.series = series;
        this.seriesNum = seriesNum;
        this.saveTime = saveTime;
    }

    @Generated
    public VodPlayRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoEnName() {
        return videoEnName;
    }

    public void setVideoEnName(String videoEnName) {
        this.videoEnName = videoEnName;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getSeries() {
        return series;
    }

    public void setSeries(boolean series) {
        this.series = series;
    }

    public int getSeriesNum() {
        return seriesNum;
    }

    public void setSeriesNum(int seriesNum) {
        this.seriesNum = seriesNum;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
