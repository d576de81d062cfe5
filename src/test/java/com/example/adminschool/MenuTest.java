/*
 * Drives the signed-in student's menu screens (fee statement, report card, homework, routine and
 * attendance) through the base class's helpers and compares what they show with the stub server's
 * sample data. A typical test signs in, taps a box on the menu tab, opens the activity that tap
 * started, acts on its views, and reads texts back from list rows by view id. Each open call takes
 * the intent started by the click just before it, so the click and the open stay paired.
 */
package com.example.adminschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.adminschool.ac.AccountActivity;
import com.example.adminschool.attendence.AttendenceActivity;
import com.example.adminschool.hw.HwActivity;
import com.example.adminschool.marksheet.Marksheet;
import com.example.adminschool.reportcard.Marksheetreport;
import com.example.adminschool.routine.RoutineActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTest {

    /**
     * Sets the order of the cells joined for each statement row. Empty cells still take a slot,
     * which is why the total row begins with "||".
     */
    private static final int[] STATEMENT_COLUMNS = {R.id.date, R.id.billno, R.id.narration, R.id.debit, R.id.credit, R.id.balance, R.id.drcr};

    /**
     * Builds one pipe-joined line per row of the statement list, in the column order above.
     */
    private static List<String> statement(AccountActivity account) {
        List<String> lines = new ArrayList<>();
        for (View row : rows(account.findViewById(R.id.ac_statement))) {
            List<String> cells = new ArrayList<>();
            for (int id : STATEMENT_COLUMNS) {
                cells.add(text(row, id));
            }
            lines.add(String.join("|", cells));
        }
        return lines;
    }

    /**
     * The month argument is 1-based and is lowered by one for the picker, which counts from zero:
     * 11 becomes 10. The test then waits until the dialog has closed, so the field holds the
     * picked date before the caller goes on.
     */
    private static void pickDate(AccountActivity account, int button, int year, int month, int day) {
        account.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date button is expected to have opened a date picker, which is the latest dialog;
        // the cast fails if it opened anything else.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
    }

    /**
     * Signs in, taps the account box on the menu tab and opens the account screen that tap
     * started.
     */
    private static AccountActivity openAccount() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navMenu, R.id.boxAc);
        return open(AccountActivity.class, nextStarted(services));
    }

    @Test
    public void feeStatementListsTheStudentsBillsInTheRange() {
        AccountActivity account = openAccount();
        pickDate(account, R.id.fromdate, 2026, 11, 1);
        pickDate(account, R.id.todate, 2026, 12, 5);
        // The field's text does not zero-pad the day, as this expected value shows.
        assertEquals("2026/11/1", text(account, R.id.fromdate));

        account.findViewById(R.id.btnSearch).performClick();
        // The balance runs as 5000, minus 3000 to 2000, plus 1200 to 3200, minus 4000 to -800. The
        // totals are 5000+1200=6200 debit and 3000+4000=7000 credit. The last cell follows each
        // entry's side, not the sign of its balance: the 2000.00 row is marked Cr.
        assertEquals(Arrays.asList(
                "2083/08/01|B-101|Mangsir tuition fee|5000.00||5000.00|Dr",
                "2083/08/04|R-055|Cash received||3000.00|2000.00|Cr",
                "2083/08/09|B-118|Bus fee|1200.00||3200.00|Dr",
                "2083/08/15|R-061|Cash received||4000.00|-800.00|Cr",
                "||Total|6200.00|7000.00|-800.00|"), statement(account));
    }

    @Test
    public void feeStatementOfARangeWithoutBillsIsJustTheTotal() {
        AccountActivity account = openAccount();
        ((TextView) account.findViewById(R.id.fromdate)).setText("2025/01/01");
        ((TextView) account.findViewById(R.id.todate)).setText("2025/01/31");
        // The date fields were written directly rather than through the picker, and with
        // zero-padded days, so this search relies on reading the fields' text.
        account.findViewById(R.id.btnSearch).performClick();
        // A range with no entries still yields the total row, with every amount at zero.
        assertEquals(Arrays.asList("||Total|0.00|0.00|0.00|"), statement(account));
    }

    /**
     * The exam argument indexes the examination spinner. Its adapter fills in after the screen
     * opens, so the test waits for it. It then waits until the activity's exam_name field matches
     * the chosen item before clicking, so the report opens for that exam. An empty division means
     * the report has not yet been filled.
     */
    private static Marksheetreport reportCard(ServicesActivity services, int exam) {
        tapOnTab(services, R.id.navMenu, R.id.boxRc);
        Marksheet marksheet = open(Marksheet.class, nextStarted(services));
        Spinner examination = marksheet.findViewById(R.id.examination);
        waitFor(() -> examination.getAdapter() != null);
        // The stub offers exactly two exams, so only indexes 0 and 1 are valid here.
        assertEquals(2, examination.getAdapter().getCount());
        examination.setSelection(exam);
        waitFor(() -> examination.getAdapter().getItem(exam).equals(marksheet.exam_name));
        marksheet.findViewById(R.id.button).performClick();
        Marksheetreport report = open(Marksheetreport.class, nextStarted(marksheet));
        waitFor(() -> !text(report, R.id.division).isEmpty());
        return report;
    }

    @Test
    public void marksheetShowsTheReportCardOfTheChosenExam() {
        Marksheetreport report = reportCard(signIn(), 0);
        assertEquals("Aarav Sharma", text(report, R.id.stdName));
        assertEquals("Five - A", text(report, R.id.stdClass));
        assertEquals("7", text(report, R.id.stdRollNo));
        assertEquals("First Terminal - 2083", text(report, R.id.exam));
        ListView subjects = report.findViewById(R.id.report_card_list);
        // Only the first five rows are checked, because the list can be padded with blank rows, as
        // the next test shows.
        assertEquals(Arrays.asList("English", "Mathematics", "Science", "Nepali", "Computer"), column(subjects, R.id.subject_name).subList(0, 5));
        View computer = rows(subjects).get(4);
        // The theory mark 30 and practical mark 10 add up to the total 40.
        assertEquals("5|50|20|30|10|40", String.join("|", text(computer, R.id.sn), text(computer, R.id.fm), text(computer, R.id.pm),
                text(computer, R.id.th), text(computer, R.id.pr), text(computer, R.id.total)));
        // 278 theory plus 83 practical makes 361 out of a full mark of 450, and 361/450 =
        // 0.80222…, shown as 80.22.
        assertEquals("450|180|278|83|361|80.22|Pass|Distinction", String.join("|", text(report, R.id.totalFM), text(report, R.id.totalPM),
                text(report, R.id.totalTH), text(report, R.id.totalPR), text(report, R.id.totalTOTAL), text(report, R.id.percentage),
                text(report, R.id.result), text(report, R.id.division)));
    }

    @Test
    public void reportCardIsPaddedToTenRowsAndAFailedSubjectFailsTheExam() {
        Marksheetreport report = reportCard(signIn(), 1);
        ListView subjects = report.findViewById(R.id.report_card_list);
        // The exam has only two subjects, yet the list always holds ten rows; the eight padding
        // rows have blank names.
        assertEquals(10, subjects.getAdapter().getCount());
        assertEquals(Arrays.asList("English", "Mathematics", "", "", "", "", "", "", "", ""), column(subjects, R.id.subject_name));
        // Once an exam is failed, the division shows "-" instead of a grade.
        assertEquals("Fail|-", text(report, R.id.result) + "|" + text(report, R.id.division));
    }

    @Test
    public void homeworkOfADayOpensInDetail() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navMenu, R.id.boxHw);
        HwActivity homework = open(HwActivity.class, nextStarted(services));
        // The date field starts filled with a yyyy/MM/dd value whose year begins with 20.
        assertTrue(text(homework, R.id.lblDate).matches("20\\d\\d/\\d\\d/\\d\\d"));

        // the day the sample homework is for
        ((TextView) homework.findViewById(R.id.lblDate)).setText("2083/08/24");
        homework.findViewById(R.id.bnSrch).performClick();
        ListView list = homework.findViewById(R.id.lvHw);
        assertEquals(Arrays.asList("Subject: English", "Subject: Mathematics"), column(list, R.id.subject));
        assertEquals("Teacher: Gita Rai", text(rows(list).get(0), R.id.teacher));

        rows(list).get(1).performClick();
        // The homework detail is shown in a popup window, not in a new activity, so it is read
        // from the application's latest popup.
        View detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("DT : 2083/08/24", text(detail, R.id.hwDt));
        assertEquals("Mathematics", text(detail, R.id.hwSubject));
        assertEquals("Solve exercise 4.2, questions 1 to 10.", text(detail, R.id.hwQuestion));

        ((TextView) homework.findViewById(R.id.lblDate)).setText("2083/08/25");
        homework.findViewById(R.id.bnSrch).performClick();
        // A day without homework is reported in a dialog, not as an empty list.
        waitForDialogMessage("Data not found!");
    }

    @Test
    public void routineListsTheClasssRoutinesWithImages() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navMenu, R.id.boxRo);
        RoutineActivity routine = open(RoutineActivity.class, nextStarted(services));
        ListView list = routine.findViewById(R.id.lv);
        assertEquals(Arrays.asList("Class routine", "Exam routine"), column(list, R.id.lblTitle));
        assertEquals("Class : Five", text(rows(list).get(0), R.id.lblClassName));
        ImageView image = rows(list).get(0).findViewById(R.id.imgRoutine);
        // waitFor is handed the drawable getter, and its result is checked as non-null, so the
        // image must have loaded by the time it returns.
        assertNotNull(waitFor(image::getDrawable));
    }

    @Test
    public void attendanceOfAMonth() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navMenu, R.id.boxAt);
        // Counts the dialogs shown so far, so the check below counts only those the attendance
        // screen adds.
        int dialogs = ShadowDialog.getShownDialogs().size();
        AttendenceActivity attendance = open(AttendenceActivity.class, nextStarted(services));
        assertEquals("2083", text(attendance, R.id.txtAcadYear));
        // the opening screen's one month-less search is answered before a month is chosen
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Exactly one dialog was added by opening the screen, and it has already closed.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        Spinner month = attendance.findViewById(R.id.spnrMonth);
        // Index 8 holds the "08-" month, so spinner positions match month numbers.
        month.setSelection(8);
        assertEquals("08-Mangsir", month.getSelectedItem());
        ListView days = attendance.findViewById(R.id.lvDailhAttenence);
        // The stub has four days for this month.
        assertEquals(Arrays.asList("2083/08/01", "2083/08/02", "2083/08/03", "2083/08/04"), column(days, R.id.txtDateBs));
        View absent = rows(days).get(2);
        assertEquals("Absent", text(absent, R.id.txtStatus));
        // Each row's checkbox mirrors its status: unchecked when absent, checked when present.
        assertFalse(((CheckBox) absent.findViewById(R.id.chkStatus)).isChecked());
        assertEquals("Present", text(rows(days).get(3), R.id.txtStatus));
        assertTrue(((CheckBox) rows(days).get(3).findViewById(R.id.chkStatus)).isChecked());
    }

    @Test
    public void menuScreensLoadOverASlowNetwork() {
        ServicesActivity services = signIn();
        // Every screen below is opened in the same session after slowNetwork(). After the first
        // tapOnTab, the later screens are reached by clicking their boxes directly, because the
        // menu tab is still the one shown.
        slowNetwork();
        tapOnTab(services, R.id.navMenu, R.id.boxAt);
        AttendenceActivity attendance = open(AttendenceActivity.class, nextStarted(services));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        ((Spinner) attendance.findViewById(R.id.spnrMonth)).setSelection(8);
        assertEquals(4, rows(attendance.findViewById(R.id.lvDailhAttenence)).size());

        services.findViewById(R.id.boxRo).performClick();
        assertEquals(2, rows(open(RoutineActivity.class, nextStarted(services)).findViewById(R.id.lv)).size());

        services.findViewById(R.id.boxHw).performClick();
        HwActivity homework = open(HwActivity.class, nextStarted(services));
        ((TextView) homework.findViewById(R.id.lblDate)).setText("2083/08/24");
        homework.findViewById(R.id.bnSrch).performClick();
        assertEquals(2, rows(homework.findViewById(R.id.lvHw)).size());

        services.findViewById(R.id.boxAc).performClick();
        AccountActivity account = open(AccountActivity.class, nextStarted(services));
        ((TextView) account.findViewById(R.id.fromdate)).setText("2026/11/01");
        ((TextView) account.findViewById(R.id.todate)).setText("2026/12/05");
        account.findViewById(R.id.btnSearch).performClick();
        assertEquals(5, statement(account).size());

        // reportCard taps the menu tab again itself, so it can run after the direct box clicks
        // above.
        assertEquals("Distinction", text(reportCard(services, 0), R.id.division));
    }
}
