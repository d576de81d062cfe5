/*
 * Robolectric tests that sign in as the sample student, open the leave-application and complaint
 * screens from the home tab, and drive them against the stub server. Each test works the screens'
 * spinners, search buttons, popup forms and confirm dialogs, then waits on the main looper for the
 * server's answers before checking the list rows. Two tests also compare the count of Volley
 * network threads before and after, which shows no extra request queue was made. Other tests cover
 * a slow network and closing the complaint form without saving.
 */
package com.example.adminschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.adminschool.complain.ComplainActivity;
import com.example.adminschool.leaveapp.LeaveappActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Every test starts from a fresh sign-in against the reseeded stub server, so each one sees the
 * same sample leave applications and complaints.
 */
public class HomeTest extends AppTest {

    /**
     * This is the popup the application showed last, or null if it has shown none.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Chooses an item of a spinner and waits for the id that the server gives for it, once the id
     * shown before (at first the first item's, asked for when the list came) is there: the answers
     * may come in any order.
     */
    private static void choose(Spinner spinner, View idView, int idViewId, String before, int position, String id) {
        // The test first waits for the id of the current item. That keeps a late answer for the
        // earlier item from overwriting the id awaited next, or from being mistaken for it.
        waitFor(() -> before.equals(text(idView, idViewId)));
        spinner.setSelection(position);
        // For example, status position 1 is awaited as id "2", and department position 2 as id
        // "3".
        waitFor(() -> id.equals(text(idView, idViewId)));
    }

    /**
     * Signs in, taps the leave box on the home tab, and opens the activity that the tap started,
     * after checking its class.
     */
    private static LeaveappActivity openLeaveApplications() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navHome, R.id.leaveApplication);
        return open(LeaveappActivity.class, nextStarted(services));
    }

    private static List<String> reasons(LeaveappActivity leave) {
        return column(leave.findViewById(R.id.listView), R.id.reason_for_leave);
    }

    private static View rowOf(LeaveappActivity leave, String reason) {
        // The row is chosen by the position of its reason in the list. A reason that is not listed
        // gives index -1, and get fails.
        return rows(leave.findViewById(R.id.listView)).get(reasons(leave).indexOf(reason));
    }

    @Test
    public void leaveApplicationsAreAppliedForEditedAndDeleted() {
        LeaveappActivity leave = openLeaveApplications();
        // The thread count is taken after sign-in, so it already includes any queue the opening
        // screens made.
        long queueThreads = requestQueueThreads();
        View root = leave.getWindow().getDecorView();
        // Status position 0 maps to id "1", which is also the id shown first, so this only waits
        // for that answer to arrive.
        choose(leave.findViewById(R.id.leave_status), root, R.id.status_id, "1", 0, "1");
        leave.findViewById(R.id.btnSearch).performClick();
        // The stub server holds two status-1 applications for student 101.
        assertEquals(Arrays.asList("Cousin's wedding", "Dentist appointment"), reasons(leave));

        // apply: the form opens for today, this student, one day
        leave.findViewById(R.id.addLeaveForm).performClick();
        View form = latestPopup().getContentView();
        assertEquals("101", text(form, R.id.student_id));
        assertEquals("1", text(form, R.id.leave_applied_days));
        assertEquals(text(form, R.id.application_date_bs), text(form, R.id.leave_start_from));
        ((EditText) form.findViewById(R.id.reason_for_leave)).setText("Sick");
        form.findViewById(R.id.btnSave).performClick();
        // The new application shows up once the list reloads after the save answers.
        waitFor(() -> reasons(leave).size() == 3);
        // A newly applied leave is stored with the first status, which the row shows as Pending.
        assertEquals("Pending", text(rowOf(leave, "Sick"), R.id.leave_status));

        // edit a pending one
        rowOf(leave, "Dentist appointment").findViewById(R.id.imgBtnEdit).performClick();
        form = latestPopup().getContentView();
        ((EditText) form.findViewById(R.id.reason_for_leave)).setText("Dentist appointment, moved");
        ((EditText) form.findViewById(R.id.leave_applied_days)).setText("2");
        form.findViewById(R.id.btnSave).performClick();
        waitFor(() -> reasons(leave).contains("Dentist appointment, moved"));
        assertEquals("2", text(rowOf(leave, "Dentist appointment, moved"), R.id.leave_applied_days));

        // delete one, once confirmed
        rowOf(leave, "Cousin's wedding").findViewById(R.id.imgBtnDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete this application?", shadowOf(confirm).getTitle().toString());
        // The delete runs only from the dialog's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> reasons(leave).equals(Arrays.asList("Dentist appointment, moved", "Sick")));

        // a new status chosen in the form is saved too
        rowOf(leave, "Sick").findViewById(R.id.imgBtnEdit).performClick();
        View edit = latestPopup().getContentView();
        // emptied, so that the answer for the status the form shows first can be waited for
        ((TextView) edit.findViewById(R.id.status_id)).setText("");
        // The status moves from position 0, id "1", to position 1, id "2".
        choose(edit.findViewById(R.id.leave_status), edit, R.id.status_id, "1", 1, "2");
        edit.findViewById(R.id.btnSave).performClick();
        // Once saved with status 2, "Sick" drops out of the status-1 list.
        waitFor(() -> reasons(leave).equals(Arrays.asList("Dentist appointment, moved")));
        choose(leave.findViewById(R.id.leave_status), root, R.id.status_id, "1", 1, "2");
        leave.findViewById(R.id.btnSearch).performClick();
        // The status-2 list now holds the approved "Fever" as well as "Sick".
        waitFor(() -> reasons(leave).equals(Arrays.asList("Fever", "Sick")));
        // every search and choice went through the app's one request queue
        assertEquals(queueThreads, requestQueueThreads());
    }

    @Test
    public void onlyPendingApplicationsCanBeEditedOrDeleted() {
        LeaveappActivity leave = openLeaveApplications();
        // Status position 1 maps to id "2", which lists only the approved application.
        choose(leave.findViewById(R.id.leave_status), leave.getWindow().getDecorView(), R.id.status_id, "1", 1, "2");
        leave.findViewById(R.id.btnSearch).performClick();
        assertEquals(Arrays.asList("Fever"), reasons(leave));

        View approved = rowOf(leave, "Fever");
        // The dialog shown last before the taps is recorded. If it is still the last one
        // afterwards, neither tap opened a confirm dialog.
        AlertDialog searching = ShadowAlertDialog.getLatestAlertDialog();
        approved.findViewById(R.id.imgBtnEdit).performClick();
        approved.findViewById(R.id.imgBtnDelete).performClick();
        // No popup was shown in this test, so null means the edit tap opened no form.
        assertNull(latestPopup());
        assertSame(searching, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static ComplainActivity openComplaints() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navHome, R.id.myComplain);
        return open(ComplainActivity.class, nextStarted(services));
    }

    private static List<String> complaints(ComplainActivity complain) {
        return column(complain.findViewById(R.id.listView), R.id.complain_text);
    }

    @Test
    public void complaintsListByDepartmentAndANewOneIsFiled() {
        ComplainActivity complain = openComplaints();
        long queueThreads = requestQueueThreads();
        View root = complain.getWindow().getDecorView();
        // Department position 1 maps to id "2", which has exactly one complaint.
        choose(complain.findViewById(R.id.spnrDepartment), root, R.id.txtDepartmentId, "1", 1, "2");
        complain.findViewById(R.id.btnSearch).performClick();
        assertEquals(Arrays.asList("The receipt of Kartik fee was not given."), complaints(complain));

        // a department without complaints empties the list
        choose(complain.findViewById(R.id.spnrDepartment), root, R.id.txtDepartmentId, "2", 2, "3");
        complain.findViewById(R.id.btnSearch).performClick();
        // An empty result leaves the list with no adapter at all rather than an empty one.
        waitFor(() -> ((ListView) complain.findViewById(R.id.listView)).getAdapter() == null);

        // Going back to position 0 needs "3" as the earlier id, because that was the last
        // department chosen.
        choose(complain.findViewById(R.id.spnrDepartment), root, R.id.txtDepartmentId, "3", 0, "1");
        complain.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> complaints(complain).equals(Arrays.asList("The drinking water tap on the second floor leaks.", "Classroom fans are not working.")));
        // The first listed complaint has the resolved status.
        assertEquals("Resolved", text(rows(complain.findViewById(R.id.listView)).get(0), R.id.status));

        // the form files it to the department it shows, the first one unless another is chosen
        complain.findViewById(R.id.addComplainForm).performClick();
        View form = latestPopup().getContentView();
        // The form opens with a date in year/month/day form.
        assertTrue(text(form, R.id.edtComplainDate).matches("20\\d\\d/\\d\\d/\\d\\d"));
        Spinner departments = form.findViewById(R.id.spnrDepartment);
        waitFor(() -> departments.getAdapter() != null);
        // No department is chosen, so the spinner holds its first item, whose id the form then
        // saves.
        assertEquals("Administration", departments.getSelectedItem());
        ((EditText) form.findViewById(R.id.edtComplainText)).setText("The bus comes late.");
        form.findViewById(R.id.btnSave).performClick();
        // The save clicks the host's search button, which reloads the list with department 1's two
        // complaints plus the new one, making three.
        waitFor(() -> complaints(complain).size() == 3);
        View filed = rows(complain.findViewById(R.id.listView)).get(2);
        assertEquals("The bus comes late.", text(filed, R.id.complain_text));
        assertEquals("Administration", text(filed, R.id.department));
        assertEquals("Pending", text(filed, R.id.status));
        // The row carries the date the form showed, exactly as it was filled in.
        assertEquals(text(form, R.id.edtComplainDate), text(filed, R.id.complain_date));
        // every search and choice went through the app's one request queue
        assertEquals(queueThreads, requestQueueThreads());
    }

    @Test
    public void complaintsLoadOverASlowNetwork() {
        // Each answer then takes 1.5 s, under Volley's 2.5 s default timeout.
        slowNetwork();
        ComplainActivity complain = openComplaints();
        // The search waits for the first department's id, which comes late on the slow network.
        waitFor(() -> "1".equals(text(complain, R.id.txtDepartmentId)));
        complain.findViewById(R.id.btnSearch).performClick();
        // Department 1 lists its two complaints even with every answer delayed.
        assertEquals(2, complaints(complain).size());
    }

    @Test
    public void cancellingOrClosingTheComplaintFormSavesNothing() {
        ComplainActivity complain = openComplaints();
        waitFor(() -> "1".equals(text(complain, R.id.txtDepartmentId)));
        // Cancel and the close icon are both tried, each time on a freshly opened form.
        for (int button : new int[] {R.id.btnCancel, R.id.window_close}) {
            complain.findViewById(R.id.addComplainForm).performClick();
            PopupWindow popup = latestPopup();
            ((EditText) popup.getContentView().findViewById(R.id.edtComplainText)).setText("Not sent");
            popup.getContentView().findViewById(button).performClick();
            // Each button closes the form it belongs to.
            assertFalse(popup.isShowing());
        }
        complain.findViewById(R.id.btnSearch).performClick();
        // Still two complaints, so neither closed form posted its text.
        assertEquals(2, complaints(complain).size());
    }
}
