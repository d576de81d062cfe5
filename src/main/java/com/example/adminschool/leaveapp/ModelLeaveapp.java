/*
 * Holds one leave application as eight strings, including both the status id and the status name,
 * with a getter and a setter for each; no value is checked or converted.
 */
package com.example.adminschool.leaveapp;

public class ModelLeaveapp {

    private String id, student_id, application_date_bs, leave_start_from, leave_applied_days, reason_for_leave, status_id, leave_status;

    /**
     * Arguments are stored exactly as given, with no null or format checks. Positionally,
     * leave_start_from comes before leave_applied_days.
     */
    public ModelLeaveapp(String id, String student_id, String application_date_bs, String leave_start_from, String leave_applied_days, String reason_for_leave, String status_id, String leave_status){
        this.id = id;
        this.student_id = student_id;
        this.application_date_bs = application_date_bs;
        this.leave_start_from = leave_start_from;
        this.leave_applied_days = leave_applied_days;
        this.reason_for_leave = reason_for_leave;
        this.status_id = status_id;
        this.leave_status = leave_status;
    }


    /**
     * Delegates to Object.toString, so an adapter or log shows the class name and hash code rather
     * than any field.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public String getApplication_date_bs() {
        return application_date_bs;
    }

    public String getId() {
        return id;
    }

    public String getLeave_applied_days() {
        return leave_applied_days;
    }

    public String getLeave_start_from() {
        return leave_start_from;
    }

    /**
     * Returns the status name, while getStatus_id returns the id. The two are set independently,
     * so nothing keeps them consistent.
     */
    public String getLeave_status() {
        return leave_status;
    }

    public String getReason_for_leave() {
        return reason_for_leave;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setApplication_date_bs(String application_date_bs) {
        this.application_date_bs = application_date_bs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeave_applied_days(String leave_applied_days) {
        this.leave_applied_days = leave_applied_days;
    }

    public void setLeave_start_from(String leave_start_from) {
        this.leave_start_from = leave_start_from;
    }

    public void setLeave_status(String leave_status) {
        this.leave_status = leave_status;
    }

    public void setReason_for_leave(String reason_for_leave) {
        this.reason_for_leave = reason_for_leave;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
