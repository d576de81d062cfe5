/*
 * Holds one notice as strings that AdapterNotice reads and passes on to NoticeDetailWindow. The
 * constructor sets the id, BS date, subject, description and image path, and the setters change
 * them afterwards. The image path may be the text "null" or empty, which the adapter treats as no
 * image.
 */
package com.example.adminschool.notice;

public class ModelNotice
{
    private String id, notice_date_bs, subject, description, image_path,notice_no,acad_year,notice_to;

   //constructor
    public ModelNotice(String id, String notice_date_bs, String subject, String description, String image_path) {
        this.id = id;
        this.notice_date_bs = notice_date_bs;
        this.subject = subject;
        this.description = description;
        this.image_path = image_path;
    }

    //default toString
    @Override
    public String toString() {
        // Returns Object's default class-name-and-hash text, not any notice field.
        return super.toString();
    }

    //GETTERS
    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getNotice_date_bs() {
        return notice_date_bs;
    }

    public String getSubject() {
        return subject;
    }

    //SETTERS
    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setNotice_date_bs(String notice_date_bs) {
        this.notice_date_bs = notice_date_bs;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }


}
