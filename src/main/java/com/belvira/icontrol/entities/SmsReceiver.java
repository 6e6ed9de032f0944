/*
 * Holds one receiver as an integer id and a number kept as a String; getNmuber and setNmuber read
 * and write the number field.
 */
package com.belvira.icontrol.entities;

/**
 * 短信收件人实体类
 *
 */

public class SmsReceiver {
    private int id;
    private String number;

    public int getId() {
        return id;
    }

    public String getNmuber() {
        return number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNmuber(String number) {
        this.number = number;
    }
}
