/*
 * Holds one subject row of a report card: sn, subject name, full and pass marks, th, pr and total,
 * each kept as the string passed in. Nothing is computed here, so total is returned as supplied
 * rather than summed from th and pr.
 */
package com.example.adminschool.reportcard;

public class ModelReportcard {

    private String sn;
    private String subject_name;
    private String full_mark;
    private String pass_mark;
    private String th;
    private String pr;
    private String total;

    public ModelReportcard(String sn, String subject_name, String full_mark, String pass_mark, String th, String pr, String total) {
        this.sn = sn;
        this.subject_name = subject_name;
        this.full_mark = full_mark;
        this.pass_mark = pass_mark;
        this.th = th;
        this.pr = pr;
        this.total = total;
    }

    public String getSn() {
        return sn;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getFull_mark() {
        return full_mark;
    }

    public String getPass_mark() {
        return pass_mark;
    }

    public String getTh() {
        return th;
    }

    public String getPr() {
        return pr;
    }

    public String getTotal() {
        return total;
    }
}
