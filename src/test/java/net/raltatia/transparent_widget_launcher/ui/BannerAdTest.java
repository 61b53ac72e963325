/*
 * Robolectric tests of the banner on the select and apps screens. They wait for the application's
 * ads initialisation and check for a visible, opaque banner with a label and height, both before
 * and after a landscape configuration change. They then check that destroying the activity empties
 * and detaches the view and leaves the coroutine scope reached through it inactive. A third test
 * removes ads first and checks that neither screen loads a banner and that initialisation has not
 * happened.
 */
package net.raltatia.transparent_widget_launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import kotlinx.coroutines.CoroutineScopeKt;

import net.raltatia.transparent_widget_launcher.MyApplication;
import net.raltatia.transparent_widget_launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    /** Waits for MyApplication's background ads initialisation and runs what it posts to the main thread. */
    private static void awaitAds() throws InterruptedException {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so the
        // work it posts runs.
        for (int i = 0; i < 500 && !application.adsInitialized; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here, with a clear cause, if initialisation never finished.
        assertTrue(application.adsInitialized);
    }

    private static AdView banner(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        // A loaded banner is visible, fully opaque, has the "Ad" label as its first child and
        // reserves some height.
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(1f, adView.getAlpha(), 0f);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
        assertTrue(adView.getMinimumHeight() > 0);
        return adView;
    }

    /** Banner after initialisation, again after a rotation, released on destroy. */
    private static void bannerLifecycle(ActivityController<? extends Activity> controller) throws InterruptedException {
        controller.setup();
        awaitAds();
        banner(controller.get());

        // The current configuration is copied so that only the orientation differs.
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again through the controller, which returns the activity as it stands after
        // the change.
        AdView adView = banner(controller.get());
        // This is kept before destroy, because destroying clears the view's reference and the
        // scope check at the end still needs it.
        dramerex.ru2 ad = (dramerex.ru2) adView.a;

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy the reference is cleared, the view has no parent and no children.
        assertNull(adView.a);
        assertNull(adView.getParent());
        assertEquals(0, adView.getChildCount());
        assertFalse(CoroutineScopeKt.isActive(ad.e.b));
    }

    @Test
    public void selectScreenShowsReloadsAndReleasesTheBanner() throws InterruptedException {
        bannerLifecycle(Robolectric.buildActivity(ActivitySelect.class));
    }

    @Test
    public void appsScreenShowsReloadsAndReleasesTheBanner() throws InterruptedException {
        bannerLifecycle(Robolectric.buildActivity(ActivityApps.class));
    }

    @Test
    public void adFreeScreensShowNoBanner() throws InterruptedException {
        // Ads are marked removed before either screen is created.
        new AppSettings(RuntimeEnvironment.getApplication()).setAdsRemoved(true);
        Activity select = Robolectric.buildActivity(ActivitySelect.class).setup().get();
        Activity apps = Robolectric.buildActivity(ActivityApps.class).setup().get();
        // The short sleep and idle give any background initialisation time to run if it had been
        // started.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        for (Activity activity : new Activity[]{select, apps}) {
            AdView adView = activity.findViewById(R.id.adView);
            assertEquals(0, adView.getChildCount());
            assertNull(adView.a);
        }
        // The application's flag is still false after both screens were created.
        assertFalse(((MyApplication) RuntimeEnvironment.getApplication()).adsInitialized);
    }
}
