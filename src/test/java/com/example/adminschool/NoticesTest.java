/*
 * Checks the notice side of the app with the stub server's data. This covers the notification list
 * on the home screen with its detail popup and the system notification it posts, reselecting the
 * notifications tab, the vision popup, the swiping messages pager, events, holidays, the about-us
 * and academic-programme pages, and facilities. Two tests check loading after slowNetwork(), and
 * one checks the message shown when nothing listens at the server's address. Most tests sign in,
 * tap a box on the notices tab and open the activity that tap started.
 */
package com.example.adminschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.example.adminschool.aboutus.AboutusActivity;
import com.example.adminschool.event.EventActivity;
import com.example.adminschool.facility.FacilityActivity;
import com.example.adminschool.holiday.HolidayActivity;
import com.example.adminschool.mess.MessActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.SchoolServer;

public class NoticesTest extends AppTest {

    /**
     * The detail views open as popup windows, which the application's shadow records; this returns
     * the last one opened.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void notificationsListTheParentsNoticesAndOpenOne() {
        ServicesActivity services = signIn();
        ListView lv = services.findViewById(R.id.lv);
        // The list keeps the stub's order, and the date cell adds a "(BS)" suffix to the date.
        assertEquals(Arrays.asList("Winter uniform", "Parents meeting", "Fee reminder"), column(lv, R.id.subject));
        assertEquals("2083/08/22 (BS)", text(rows(lv).get(0), R.id.dt));

        rows(lv).get(1).performClick();
        View detail = latestPopup().getContentView();
        assertEquals("DT : 2083/08/20", text(detail, R.id.noticeDt));
        assertEquals("Parents meeting", text(detail, R.id.noticeTitle1));
        assertTrue(text(detail, R.id.noticeDescription).startsWith("Parents of classes Five and Six"));
        assertEquals("Shree Model Secondary School", text(detail, R.id.noticeTitle));
        assertEquals("Lalitpur, Nepal", text(detail, R.id.location));
        assertEquals("01-5521234", text(detail, R.id.contact));

        // Signing in leaves exactly one posted notification, on a channel named "SCHOOL PLUS"
        // under the id "1001".
        NotificationManager manager = (NotificationManager) services.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("SCHOOL PLUS", manager.getNotificationChannel("1001").getName().toString());
    }

    @Test
    public void notificationsTabHoldsOneListWhenChosenAgain() {
        ServicesActivity services = signIn();
        BottomNavigationView tabs = services.findViewById(R.id.bnView);
        // Home chosen before the notices come: their answer is not for the list that is gone
        SchoolServer.latencyMillis = 200;
        tabs.setSelectedItemId(R.id.navNotification);
        // Running pending transactions now lets findFragmentById return the notification fragment
        // straight away instead of after the looper runs.
        services.getSupportFragmentManager().executePendingTransactions();
        NotificationFragment left = (NotificationFragment) services.getSupportFragmentManager().findFragmentById(R.id.container);
        tabs.setSelectedItemId(R.id.navHome);
        // Either outcome is accepted: the request of the fragment that was left has been
        // cancelled, or its answer has already been delivered.
        waitFor(() -> left.stringRequest.isCanceled() || left.stringRequest.hasHadResponseDelivered());
        // The leave-application view appears once the home tab is showing.
        waitFor(() -> services.findViewById(R.id.leaveApplication));
        for (int i = 0; i < 2; i++) {
            tabs.setSelectedItemId(R.id.navNotification);
            waitFor(() -> ((ListView) services.findViewById(R.id.lv)).getAdapter() != null);
        }
        // Choosing the tab twice must replace the shown fragment, not add another one.
        assertEquals(1, services.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void visionMissionObjectiveOpensInAPopup() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navNotices, R.id.visionstatementimage);
        boolean progressShownAndDismissed = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The |= makes one matching dialog enough: one that holds a progress bar and is no
            // longer showing.
            progressShownAndDismissed |= dialog.findViewById(R.id.progress_bar) != null && !dialog.isShowing();
        }
        assertTrue(progressShownAndDismissed);

        PopupWindow popup = latestPopup();
        // The three sections arrive as a single HTML string loaded into the popup's web view.
        assertEquals("<h3>Vision</h3><p>A school where every child learns with joy.</p>"
                + "<h3>Mission</h3><p>To give quality education at a fair cost.</p>"
                + "<h3>Objective</h3><p>To make students responsible citizens.</p>", webPage(popup.getContentView(), R.id.webView));
        // The popup's own close view dismisses it.
        popup.getContentView().findViewById(R.id.window_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void messagesSwipeBothWays() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navNotices, R.id.ourMessage);
        MessActivity mess = open(MessActivity.class, nextStarted(services));
        ViewPager pager = mess.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager starts on the middle of its three pages, and its loading dialog has already
        // closed.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<String> seen = new ArrayList<>();
        // The slides run right to 2, left to 1, left to 0, right to 1 and right to 2. Each slide
        // is recorded as the current index with the names on the pages then held.
        for (int slide : new int[] {R.id.slide_right, R.id.slide_left, R.id.slide_left, R.id.slide_right, R.id.slide_right}) {
            mess.findViewById(slide).performClick();
            // The condition is always true, so anything this call does comes from waitFor's own
            // work before it tests it.
            waitFor(() -> true);
            seen.add(pager.getCurrentItem() + ": " + pageNames(pager));
        }
        String all = "Krishna Prasad Adhikari, Laxmi Maharjan, Shyam Bahadur Shrestha";
        assertEquals(Arrays.asList("2: Laxmi Maharjan, Shyam Bahadur Shrestha", "1: " + all, "0: Krishna Prasad Adhikari, Shyam Bahadur Shrestha",
                "1: " + all, "2: Laxmi Maharjan, Shyam Bahadur Shrestha"), seen);
    }

    // the names on the pages the pager holds: the current one and its neighbours
    private static String pageNames(ViewPager pager) {
        List<String> names = new ArrayList<>();
        // ViewPager keeps one page on each side of the current one by default. So page 1 holds all
        // three pages, while pages 0 and 2 hold only themselves and page 1; the expected list
        // matches this.
        for (int i = 0; i < pager.getChildCount(); i++) {
            names.add(text(pager.getChildAt(i), R.id.image_hd));
        }
        // Sorting removes any dependence on the order in which the pager holds its child views.
        Collections.sort(names);
        return String.join(", ", names);
    }

    @Test
    public void eventsAndVisionLoadOverASlowNetwork() {
        ServicesActivity services = signIn();
        // Both the events list and the vision popup are loaded after slowNetwork().
        slowNetwork();
        tapOnTab(services, R.id.navNotices, R.id.upcomingevent);
        EventActivity upcoming = open(EventActivity.class, nextStarted(services));
        assertEquals(3, rows(upcoming.findViewById(R.id.lvEvent)).size());

        services.findViewById(R.id.visionstatementimage).performClick();
        assertTrue(webPage(latestPopup().getContentView(), R.id.webView).startsWith("<h3>Vision</h3>"));
    }

    @Test
    public void aboutUsShowsThePage() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navNotices, R.id.aboutus);
        AboutusActivity about = open(AboutusActivity.class, nextStarted(services));
        assertTrue(webPage(about.getWindow().getDecorView(), R.id.webView).contains("was founded in 2050 BS"));
    }

    @Test
    public void aboutUsAndMessagesSayWhenTheServerIsDown() throws Exception {
        ServicesActivity services = signIn();
        // Port 0 binds a free port, and the socket closes at the end of the block, so nothing is
        // left listening at that address.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Only serverpath is redirected, so this test depends on both screens building their
            // addresses from that field.
            Server.serverpath = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        tapOnTab(services, R.id.navNotices, R.id.aboutus);
        open(AboutusActivity.class, nextStarted(services));
        waitForDialogMessage("Server is not connected!");

        // The messages screen is opened from the same session and must report the same message.
        services.findViewById(R.id.ourMessage).performClick();
        open(MessActivity.class, nextStarted(services));
        waitForDialogMessage("Server is not connected!");
    }

    @Test
    public void eventsListOnlyTheirType() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navNotices, R.id.upcomingevent);
        EventActivity upcoming = open(EventActivity.class, nextStarted(services));
        assertEquals("Upcoming Events", text(upcoming, R.id.eventhd));
        assertEquals(Arrays.asList("Sports week", "Science exhibition", "Educational tour"), column(upcoming.findViewById(R.id.lvEvent), R.id.txtName));

        // The same EventActivity class serves both boxes; the box that was clicked sets the
        // heading and which events are listed.
        services.findViewById(R.id.pastevent).performClick();
        EventActivity past = open(EventActivity.class, nextStarted(services));
        assertEquals("Past Events", text(past, R.id.eventhd));
        // Past events are checked by their date cells, which carry a "Date: " prefix.
        assertEquals(Arrays.asList("Date: 2083/05/15", "Date: 2083/07/01"), column(past.findViewById(R.id.lvEvent), R.id.txtDate));
    }

    @Test
    public void holidaysListWithTheirDates() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navNotices, R.id.holiday);
        HolidayActivity holidays = open(HolidayActivity.class, nextStarted(services));
        ListView list = holidays.findViewById(R.id.lvHoliday);
        assertEquals(Arrays.asList("Udhauli Parva", "Christmas", "Prithvi Jayanti"), column(list, R.id.txtHoliday));
        assertEquals("Date: 2083/08/28", text(rows(list).get(0), R.id.txtDate));
    }

    @Test
    public void academicProgrammeShowsThePage() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navNotices, R.id.academicprogram);
        Academicprogram programme = open(Academicprogram.class, nextStarted(services));
        assertTrue(webPage(programme.getWindow().getDecorView(), R.id.webView).contains("Nursery to Grade Ten"));
    }

    @Test
    public void facilitiesListTheActiveOnes() {
        ServicesActivity services = signIn();
        tapOnTab(services, R.id.navNotices, R.id.facilitis);
        FacilityActivity facilities = open(FacilityActivity.class, nextStarted(services));
        // The stub's facilities come back as exactly these three, in this order.
        assertEquals(Arrays.asList("Science laboratory", "Library", "School bus"), column(facilities.findViewById(R.id.listView), R.id.facility));
    }
}
