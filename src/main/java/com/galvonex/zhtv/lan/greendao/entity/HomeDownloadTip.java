package com.galvonex.zhtv.lan.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class HomeDownloadTip {
    @Id(autoincrement = true)
    private Long id;
    public String title;
    public String content;
    public String download_confirm;
    public String download_cancel;

    @Generated
    public HomeDownloadTip(Long id, String title, String content, String download_confirm, String download_cancel) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.download_confirm = download_confirm;
        this.download_cancel = download_cancel;
    }

    @Generated
    public HomeDownloadTip() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownload_confirm() {
        return download_confirm;
    }

    public void setDownload_confirm(String download_confirm) {
        this.download_confirm = download_confirm;
    }

    public String getDownload_cancel() {
        return download_cancel;
    }

    public void setDownload_cancel(String download_cancel) {
        this.download_cancel = download_cancel;
    }
}
