/*
 * Plain mutable holder pairing an integer id with a text content string; the fields stay 0 and
 * null until their setters run.
 */
package com.belvira.icontrol.entities;

/**
 * 短信内容实体类
 *
 */

public class SmsContent {
    private int id;
    private String content ;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }
}
