package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VideoActivityLanguage {
    @Id(autoincrement = true)
    private Long id;
    public String type;
    public String area;
    public String director;
    public String actor;
    public String play;
    public String resume_play;
    public String selections;
    public String recommand;
    public String tip_search;

    @Generated
    public VideoActivityLanguage(Long id, String type, String area, String director, String actor, String play, String resume_play, String selections, String recommand, String tip_search) {
        this.id = id;
        this.type = type;
        this.area = area;
        this.director = director;
        this.actor = actor;
        this.play = play;
        this.resume_play = resume_play;
        this.selections = selections;
        this.recommand = recommand;
        this.tip_search = tip_search;
    }

    @Generated
    public VideoActivityLanguage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getResume_play() {
        return resume_play;
    }

    public void setResume_play(String resume_play) {
        this.resume_play = resume_play;
    }

    public String getSelections() {
        return selections;
    }

    public void setSelections(String selections) {
        this.selections = selections;
    }

    public String getRecommand() {
        return recommand;
    }

    public void setRecommand(String recommand) {
        this.recommand = recommand;
    }

    public String getTip_search() {
        return tip_search;
    }

    public void setTip_search(String tip_search) {
        this.tip_search = tip_search;
    }
}
