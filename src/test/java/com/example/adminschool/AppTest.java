package com.example.adminschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.SchoolServer;

/** Runs the app against the stub school server, which is reseeded before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    // what crashed on another thread (image loaders, Volley): on a device that ends the app
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void pointAtStubServer() throws Exception {
        crashes.clear();
        // This catches throwables from any thread without its own handler. They are kept for the
        // check after the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        String root = SchoolServer.start();
        // Set before any screen or request is built, because every API URL is composed from
        // Server.server.
        Server.serverpath = root;
        Server.server = root + "schoolplus/";
    }

    @After
    public void nothingCrashed() {
        // Comparing the list's string form puts every recorded crash into the failure message.
        assertEquals("crashes on other threads", "[]", crashes.toString());
    }

    /** Runs the main looper, where Volley answers, until the value is there (not null, not false). */
    protected static <T> T waitFor(Supplier<T> value) {
        // 1000 rounds of at least 10 ms each give up after roughly 10 s, plus the time spent
        // idling.
        for (int i = 0; i < 1000; i++) {
            // Volley delivers answers as tasks on the main looper, and those tasks run only when
            // it is idled here. The sleep gives the network threads time.
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            // false counts as not yet, so a boolean condition can be waited for like a value.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Makes every answer of the server take 1.5 s, as over a mobile network: longer than the two
     * tries of half a second and a second that a 500 ms timeout gives, shorter than Volley's 2.5 s.
     */
    protected static void slowNetwork() {
        SchoolServer.latencyMillis = 1500;
    }

    /** The network threads of the Volley request queues that run: each queue has four, which never stop. */
    protected static long requestQueueThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    protected static Intent nextStarted(Activity activity) {
        // getNextStartedActivity returns null until a screen is started and hands each intent out
        // only once.
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        // This checks that the intent targets the expected screen before that screen is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a tab of the main screen and taps the box with the given id on it. */
    protected static void tapOnTab(ServicesActivity services, int tab, int box) {
        ((BottomNavigationView) services.findViewById(R.id.bnView)).setSelectedItemId(tab);
        // The box is waited for because the tab's fragment appears only after the main looper
        // runs.
        waitFor(() -> services.<View>findViewById(box)).performClick();
    }

    /** The rows a list shows, once its adapter is there. */
    protected static List<View> rows(ListView list) {
        waitFor(() -> list.getAdapter() != null);
        // Makes the list create its row views, so they can be read as children.
        shadowOf(list).populateItems();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    protected static String webPage(View root, int id) {
        // This is the HTML the WebView was last given through loadDataWithBaseURL.
        return waitFor(() -> shadowOf((WebView) root.findViewById(id)).getLastLoadDataWithBaseURL()).data;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String dialogMessage() {
        // The latest dialog must be a ProgressDialog, or this cast fails.
        return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    protected static void waitForDialogMessage(String message) {
        waitFor(() -> message.equals(dialogMessage()));
    }

    /** Signs in as the sample student 101 and opens the screen the login leads to. */
    protected static ServicesActivity signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editUsername)).setText("aarav");
        ((EditText) login.findViewById(R.id.editPassword)).setText("aarav@123");
        login.findViewById(R.id.btnLogin).performClick();
        // This also checks that the login started ServicesActivity.
        ServicesActivity services = open(ServicesActivity.class, nextStarted(login));
        // as a user would, wait for the header and the notifications that the screen opens with
        waitFor(() -> !text(services, R.id.txtClassSecRoll).isEmpty() && ((ListView) services.findViewById(R.id.lv)).getAdapter() != null);
        return services;
    }

    protected static void assertShowsStudent101(ServicesActivity services) {
        assertEquals("Aarav Sharma", text(services, R.id.txtUserName));
        assertEquals("101", text(services, R.id.txtUserId));
        assertEquals("Class : Five - A, Roll No. : 7", text(services, R.id.txtClassSecRoll));
        assertTrue(text(services, R.id.txtDateBs), text(services, R.id.txtDateBs).matches("DT: 20\\d\\d/\\d\\d/\\d\\d \\(BS\\)"));
    }
}
