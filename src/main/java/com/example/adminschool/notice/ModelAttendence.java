/*
 * Holds one attendance record as three strings: an id, a BS date and a status. The constructor
 * sets them and the setters can change them. toString keeps Object's default class-name-and-hash
 * text.
 */
package com.example.adminschool.notice;

public class ModelAttendence {

    private String id;
    private String date_bs;
    private String status;

   //constructor
    public ModelAttendence(String id, String date_bs, String status) {
        this.id = id;
        this.date_bs = date_bs;
        this.status = status;
    }

    //default toString
    @Override
    public String toString() {
        return super.toString();
    }

    //GETTERS
    public String getDate_bs() {
        return date_bs;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    //SETTERS

    public void setId(String id) {
        this.id = id;
    }

    public void setDate_bs(String date_bs) {
        this.date_bs = date_bs;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
