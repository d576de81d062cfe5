/*
 * Covers the ways into the app: username and password, the same after slowNetwork(), a wrong
 * password, a scanned QR code, and skipping as a guest. Each sign-in is checked by what the
 * services screen shows through assertShowsStudent101, or, for the refused and guest cases, by
 * what is stored in the loginDetails preferences and which activity starts next.
 */
package com.example.adminschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppTest {

    @Test
    public void signsInWithUsernameAndPassword() {
        ServicesActivity services = signIn();
        assertShowsStudent101(services);
        // The student's name is stored in the loginDetails preferences on sign-in.
        assertEquals("Aarav Sharma", services.getSharedPreferences("loginDetails", Context.MODE_PRIVATE).getString("studentName", null));

        // the screen opened again, as after a rotation, asks through the app's one request queue
        long queueThreads = requestQueueThreads();
        Robolectric.buildActivity(ServicesActivity.class).setup();
        // An equal count means building the screen again started no further request threads.
        assertEquals(queueThreads, requestQueueThreads());
    }

    @Test
    public void signsInOverASlowNetwork() {
        slowNetwork();
        assertShowsStudent101(signIn());
    }

    @Test
    public void refusesAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editUsername)).setText("aarav");
        ((EditText) login.findViewById(R.id.editPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitForDialogMessage("Invalid username or password!");
        // A refused sign-in starts no activity and stores no admId.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(login.getSharedPreferences("loginDetails", Context.MODE_PRIVATE).getString("admId", null));
    }

    @Test
    public void signsInByScanningTheQrCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnScanToLogin).performClick();
        // The scan button starts the capture activity for a result; the value read comes back
        // through that result under the "SCAN_RESULT" extra.
        Intent scan = shadowOf(login).getNextStartedActivity();
        assertEquals(CaptureAct.class.getName(), scan.getComponent().getClassName());

        // the camera is the device: hand back what the scanner read, as Android would
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "101"));
        ServicesActivity services = open(ServicesActivity.class, nextStarted(login));
        // The class, section and roll field fills in after the screen opens, so the test waits for
        // it before checking.
        waitFor(() -> !text(services, R.id.txtClassSecRoll).isEmpty());
        assertShowsStudent101(services);
    }

    @Test
    public void guestIsSentToLoginFromTheMenuAndHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnSkip1).performClick();
        ServicesActivity services = open(ServicesActivity.class, nextStarted(login));
        // A guest is stored with the admId "0".
        assertEquals("0", services.getSharedPreferences("loginDetails", Context.MODE_PRIVATE).getString("admId", null));
        waitFor(() -> ((ListView) services.findViewById(R.id.lv)).getAdapter() != null);

        // For a guest, both the account box on the menu tab and the leave-application box on the
        // home tab start the login screen instead of their own screens.
        tapOnTab(services, R.id.navMenu, R.id.boxAc);
        assertEquals(LoginActivity.class.getName(), nextStarted(services).getComponent().getClassName());
        tapOnTab(services, R.id.navHome, R.id.leaveApplication);
        assertEquals(LoginActivity.class.getName(), nextStarted(services).getComponent().getClassName());
    }
}
