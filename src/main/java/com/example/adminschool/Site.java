/*
 * Holds application-wide state as public static fields: organisation and user details, the current
 * class and academic context, and exam, marks, fee, notice, bus, employee, student, admission,
 * leave and complaint values, plus two bitmaps. Nearly every field is a final one-element String
 * array. The array reference cannot change, but the slot at index 0 can be read and overwritten
 * from anywhere, which gives a mutable global without any setter. The values live only in process
 * memory and are shared by every caller, so the last write to a slot is what every later reader
 * sees. A single helper restarts an activity in place without transition animations.
 */
package com.example.adminschool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * No instance is needed, because every member is static.
 */
public class Site {
    /**
     * Each String[] field starts as a one-element array holding the empty string. Reading index 0
     * therefore never throws, and it returns that initial value until something stores a new one.
     */
    public static final String[] orgId= {""};
    public static final String[] orgName= {""};
    public static final String[] orgAddress= {""};
    public static final String[] orgContactNo= {""};
    public static final String[] orgEmail= {""};
    public static final String[] orgRegdNo= {""};
    public static final String[] orgEstd= {""};
    public static final String[] orgTitle= {""};
    public static final String[] orgLogo= {""};

    public static final String[] userId= {""};
    public static final String[] userName= {""};
    public static final String[] userImagePath= {""};
    public static final String[] roleId= {""};
    public static final String[] role= {""};
public static final String[] HTML_CONTENT= {""};

    public static final  String []curDtBs={""};
    public static final  String []acadYear={""};
    public static final  String []className={""};
    public static final  String []classId={""};

    public static final  String []admId={""};
    public static final  String []rollNo={""};
    /**
     * Unlike the String slots, the two Bitmap fields are plain non-final statics. They are
     * assigned directly and stay null until set, and being static they are not tied to the
     * lifetime of any single activity.
     */
    public static Bitmap bimage=null;
    public static Bitmap userImage=null;

    /**
     * These two are the only slots that start with display text rather than the empty string.
     */
    public static final String[] SHOW_CLAIM_BILL={"Show Claim Bill"};
    public static final String[] RECEIPT_BILL={"Receipt Bill"};

    public static final String[] monthId= {""};
    public static final String[] monthName= {""};

    public static final String[] studentTypeId= {""};
    public static final String[] studentType= {""};

    public static final String[] examId={""};
    public static final String[] examName={""};

    public static final String[] marksheetTypeId={""};
    public static final String[] marksheetType={""};

    public static final String[] fullMark={""};
    public static final String[] passMark={""};

    /**
     * These names are generic and global, so any code that writes id[0], value[0] or status[0]
     * replaces whatever another caller stored there.
     */
    public static final String[] id= { "" };
    public static final String[] registrationNo= { "" };
    public static final String[] symbolNo= { "" };
    public static final String[] studentName= { "" };
    public static final String[] sessionFrom= { "" };
    public static final String[] sessionTo= { "" };
    public static final String[] gpa= { "" };
    public static final String[] dobBs= { "" };
    public static final String[] issueDateBs= { "" };
    public static final String[] examBoard= { "" };

    public static final  String []fatherName={""};
    public static final  String []stateNo={""};
    public static final  String []district={""};
    public static final  String []vdcMpc={""};
    public static final  String []wardNo={""};
        public static final String[] sex= { "" };


    public static final String [] code={""};
    public static final String []subjectId={""};
    public static final String []subjectName={""};
    public static final String []shortName={""};
    public static final String []isPrimary={""};
    public static final String []subjectGroupId={""};
    public static final String []subjectGroup={""};
    public static final String []facultyId={""};


    public static final String [] theorySubjectName={""};
    public static final String [] practicalSubjectName={""};
    public static final String [] theoryPer={""};
    public static final String [] practicalPer={""};
    public static final String [] percentage={""};
    public static final String [] remarks={""};
    public static final String [] status={""};

    //Fee Head Types
    public static final String [] feeHeadId={""};
    public static final String [] feeHead={""};
    public static final String [] aliasName={""};

    //Fee Types
    public static final String [] feeTypeId={""};
    public static final String [] feeTypeName={""};

    //Billable
    public static final String [] billableId={""};
    public static final String [] billableName={""};
    public static final String [] isTaxable={""};

    //Fee settings
    public static final String [] settingName={""};
    public static final String [] value={""};

    //Fee rate
    public static final String [] feeRate={""};

    //Exam Class Level
    public static final String [] levelId={""};
    public static final String [] levelName={""};

    //Class settings
    public static final String [] orgId_={""};
    public static final String [] useSemesterSystem={""};
    public static final String [] maintainFaculty={""};

    //Employee Designations
    public static final String [] designation={""};

    //Notice
    public static final String [] notice_no={""};
    public static final String [] notice_to={""};
    /**
     * noticeto and notice_to are two independent slots that differ only in the underscore.
     */
    public static final String [] noticeto={""};
    public static final String [] subject={""};
    public static final String [] description={""};
    public static final String [] notice_date_bs={""};
    public static final String [] bus_id={""};

    //Bus
    public static final String [] bus_name={""};
    public static final String [] bus_stop={""};
    public static final String [] rate={""};

    //Today Teacher Class
    public static final  String []teacher_id={""};
    public static final  String []teacher_name={""};
    public static final  String []date_bs={""};
    /**
     * class_id and class_name are independent of classId and className above, and nothing in this
     * class keeps the two pairs in step.
     */
    public static final  String []class_id={""};
    public static final  String []class_name={""};
    public static final  String []subject_id={""};
    public static final  String []subject_name={""};

    //Chapter
    public static final  String []chapter={""};

    //Sub Topic
    public static final  String []sub_topic={""};

    //Question
    public static final  String []question={""};
    public static final  String []fireQuery={""};
    public static final  String []imagepath={""};

    //Employee
    public static final  String []first_name={""};
    public static final  String []middle_name={""};
    public static final  String []last_name={""};
    public static final  String []address={""};
    public static final  String []contact_no={""};
    public static final  String []email={""};
    public static final  String []birthday={""};
    public static final  String []gender={""};

    //Student
    public static final  String []section_id={""};
    public static final  String []section_name={""};
    public static final  String []acad_year={""};
    public static final  String []image_url={""};
    /**
     * roll_no and adm_id are separate from rollNo and admId, as acad_year is from acadYear, so
     * each spelling holds its own value.
     */
    public static final  String []roll_no={""};
    public static final  String []adm_id={""};

    //Account
    public static final  String []account_type={""};
    public static final  String []ac_nature={""};


    //Admission
    //Local guardian
    public static final  String []l_name={""};
    public static final  String []l_address={""};
    public static final  String []l_contact={""};
    public static final  String []relation={""};
    public static final  String []t_address={""};
    public static final  String []t_contact={""};

    //Student Type
    public static final  String []student_type_id={""};
    public static final  String []student_type={""};

    //Bus_stops
    public static final  String []stop_id={""};

    //Education_level
    public static final  String []level_id={""};

    //Category
    public static final  String []category_id={""};
    public static final  String []student_status_id={""};
    public static final  String []category_name={""};
    public static final  String []status_name={""};
    public static final  String []state_name={""};

    //Read QR
    public static final  String []staffName={""};
    public static final  String []mobile_no={""};
    public static final  String []designationId={""};

    //counter default data
    public static final String[]lstLength={""};
    public static final String[]idList={""};
    public static final String[]nameList={""};
    public static final String[]imageList={""};

    public static final String[]leave_status={""};
    public static final String[]student_id={""};
    public static final String[]application_date_bs={""};
    public static final String[]leave_start_from={""};
    public static final String[]leave_applied_days={""};
    public static final String[]reason_for_leave={""};
    public static final String[]status_id={""};

    //Complain Table
    public static final String[]complain_date={""};
    public static final String[]complain_text={""};

    public static final String[]department_name={""};
    public static final String[]department_id={""};

    //Refresh Activity
    public static void refreshActivity(Activity activity){
        // Restarts the given activity with the same Intent it was launched with, so it is rebuilt
        // from onCreate with the same extras. The intent is fetched before finish so it can be
        // reused, and the NO_ANIMATION flag, together with overridePendingTransition(0, 0) on both
        // sides of finish, suppresses the close and open transitions.
        Intent intent = activity.getIntent();
        activity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.finish();
        // Called again after finish so that the exit transition of the finishing instance is also
        // set to none.
        activity.overridePendingTransition(0, 0);
        // startActivity still works here because finish only schedules destruction. A new instance
        // is then created from the reused intent.
        activity.startActivity(intent);
    }
}
