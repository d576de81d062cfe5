/*
 * Holds one homework record as twelve strings, set together by the constructor and read back
 * through getters. HwActivity builds it from one response item plus two screen labels. The adapter
 * and detail popup read its id, date, subject, question, teacher and image path.
 */
package com.example.adminschool.hw;

public class ModelHomework {

    private String id;
    private String acad_year;
    /**
     * BS date string as returned by the server; list rows show it after a "Date (BS): " prefix.
     */
    private String date_bs;
    private String class_id;
    private String subject_id;
    private String subject;
    private String teacher_id;
    private String teacher;
    private String chapter_name;
    private String sub_title_name;
    private String question;
    /**
     * Full image URL, or null when the record has none; the adapter starts a download only when it
     * is non-null.
     */
    private String image_path;

    /**
     * All twelve parameters are strings taken by position, so a swapped pair still compiles.
     * subject and teacher receive display names, while subject_id and teacher_id receive the ids.
     */
    public ModelHomework(String id, String acad_year, String date_bs, String class_id, String subject_id, String subject, String teacher_id, String teacher, String chapter_name, String sub_title_name, String question, String image_path) {
        this.id = id;
        this.acad_year = acad_year;
        this.date_bs = date_bs;
        this.class_id = class_id;
        this.subject_id = subject_id;
        this.subject = subject;
        this.teacher_id = teacher_id;
        this.teacher = teacher;
        this.chapter_name = chapter_name;
        this.sub_title_name = sub_title_name;
        this.question = question;
        this.image_path = image_path;
    }

    /**
     * Returns Object's default class-name-and-hash text, not any of the fields.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public String getAcad_year() {
        return acad_year;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getDate_bs() {
        return date_bs;
    }

    public String getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getQuestion() {
        return question;
    }

    public String getSub_title_name() {
        return sub_title_name;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    /**
     * Each setter replaces a single field after construction and leaves all other fields
     * unchanged.
     */
    public void setAcad_year(String acad_year) {
        this.acad_year = acad_year;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setDate_bs(String date_bs) {
        this.date_bs = date_bs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSub_title_name(String sub_title_name) {
        this.sub_title_name = sub_title_name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }
}
