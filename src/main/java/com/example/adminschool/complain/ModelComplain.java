/*
 * Read-only record of one complaint: its id, an adm_id, the complaint text and date, and both the
 * id and the display name of its department and of its status. Every value is a string stored as
 * passed to the constructor, with no checks, so null or empty inputs come back unchanged from the
 * getters.
 */
package com.example.adminschool.complain;

public class ModelComplain {

    private String id;
    private String adm_id;
    private String complain_text;
    private String complain_date;
    private String department_id;
    private String department;
    private String status_id;
    private String status;

    public ModelComplain(String id, String adm_id, String complain_text, String complain_date, String department_id, String department, String status_id, String status) {
        this.id = id;
        this.adm_id = adm_id;
        this.complain_text = complain_text;
        this.complain_date = complain_date;
        this.department_id = department_id;
        this.department = department;
        this.status_id = status_id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getAdm_id() {
        return adm_id;
    }

    public String getComplain_text() {
        return complain_text;
    }

    public String getComplain_date() {
        return complain_date;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getDepartment() {
        return department;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus() {
        return status;
    }
}
