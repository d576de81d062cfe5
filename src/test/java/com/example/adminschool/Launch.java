/*
 * Starts the stub school server, points the app's Server fields at it, then builds the package's
 * launcher activity from the same launch intent Android would use. It renders that activity's
 * window into a PNG under target/ and prints the text of every shown text view. The server is
 * started and the fields are set before the activity is built, so anything the activity reads from
 * them during setup already sees the stub's address.
 */
package com.example.adminschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import schoolserver.SchoolServer;

/** The start: starts the stub school server, then opens the launcher activity as Android would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String root = SchoolServer.start();
        // The two fields differ only by the "schoolplus/" segment, which is appended to root with
        // no separator added.
        Server.serverpath = root;
        Server.server = root + "schoolplus/";
        System.out.println("Stub school server at " + root);
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the activity the manifest marks as the launcher; its class
        // is then loaded by name, so this test follows whatever activity the app starts with.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the work that setup posted to the main looper, so the screen has taken it in
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // The decor view is not laid out by a real window here, so it is measured exactly at
        // 720x1280 and laid out to those bounds; without this it would have no size and draw
        // nothing into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist there.
        File png = new File("target/" + launcher.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + ", screen written to " + png.getAbsolutePath());
        printTexts(decor);
    }

    /**
     * Walks the view tree depth first and prints each shown text view, which includes buttons and
     * edit fields; isShown also checks every ancestor's visibility. An empty text prints the hint
     * in brackets, and a null hint prints as "[null]".
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
