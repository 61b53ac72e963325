/*
 * Starts this app the way a home-screen icon tap does: it resolves the package's launcher intent,
 * builds that activity with Robolectric and lets the main looper run for a while. It then walks
 * the window's view tree for visible texts and draws the decor view into a bitmap. The texts,
 * headed by the activity title, go to screen.txt and the picture to screen.png. The activity has
 * to be fully set up and idled before the tree is read, or late-loading content would be missing
 * from both outputs.
 */
package net.raltatia.transparent_widget_launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: does what the home screen does when the user taps the app's icon
 * (starts the launcher activity of the package) and writes what the screen shows under
 * target/launch/ (screen.txt with its texts, screen.png drawn with Robolectric's native graphics).
 * Not part of the test run (excluded in pom.xml); run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Needs a MAIN/LAUNCHER activity in this package's manifest, because the returned intent's
        // component is what picks the activity class to build.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start, resume and visible, so the decor view
        // has a size before it is measured for the bitmap.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // 50 rounds of idle plus a 20 ms sleep give background work about one second (50 × 20 ms)
        // to post its results to the main thread before the screen is captured.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // The relative path resolves against the working directory of the run; mkdirs() does
        // nothing when the folder already exists.
        File out = new File("target/launch");
        out.mkdirs();
        StringBuilder texts = new StringBuilder(activity.getTitle() + "\n");
        collectTexts(root, texts);
        Files.write(new File(out, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        // The bitmap takes the decor view's laid-out width and height, and createBitmap rejects a
        // zero or negative size, so the view must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println(texts + "written to " + out.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden children
        // never reach screen.txt.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. The walk is depth-first in child order, so lines follow the
        // view hierarchy rather than on-screen position.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
