/*
 * Robolectric tests of the purchase settings screen against FakeBillingStore, which each test
 * first resets. A test seeds the store with a product, a recorded purchase or both, opens the
 * activity, and drives its three preferences. It then polls the main looper until toasts, dialogs
 * or titles change. The tests check that the remove-ads title combines product title and price
 * with a purchased suffix, that a restored or completed purchase is acknowledged and marks ads
 * removed, and that nothing is marked without a purchase.
 */
package net.raltatia.transparent_widget_launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.preference.Preference;

import com.android.billingclient.api.FakeBillingStore;
import com.android.billingclient.api.Purchase;

import net.raltatia.transparent_widget_launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ActivityPurchaseTest {
    private static final String REMOVE_ADS = "transparent_widget_launcher.remove_ads";

    private ActivityPurchase activity;
    private ActivityPurchase.PurchaseFragment fragment;

    @Before
    public void emptyStore() {
        // The store is reached through static calls, so resetting it keeps one test's products and
        // purchases out of the next.
        FakeBillingStore.reset();
    }

    private void open() {
        activity = Robolectric.buildActivity(ActivityPurchase.class).setup().get();
        fragment = (ActivityPurchase.PurchaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Runs the work the activity posted during setup before the test reads the preferences.
        ShadowLooper.idleMainLooper();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog is showing, so waitFor can keep polling until one
        // appears.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private Preference pref(String key) {
        return fragment.findPreference(key);
    }

    private String title() {
        return pref("remove_ads").getTitle().toString();
    }

    private void click(String key) {
        Preference preference = pref(key);
        // Calling the listener directly reaches it even while the preference is disabled, as
        // remove_ads is when no product has loaded; performClick does nothing on a disabled
        // preference.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void unpaidWithoutProductShowsResourceTitleAndFindsNoPurchase() throws Exception {
        open();
        // With no product served, the title is the resource string.
        assertEquals("Remove ads", title());
        assertFalse(pref("remove_ads").isEnabled());

        click("remove_ads");
        assertEquals(activity.getString(R.string.msg_no_product), ShadowToast.getTextOfLatestToast());

        click("restore_purchase");
        Waits.waitFor(() -> dialogMessage().equals("No purchase was found."));
        // Dismissing the dialog makes the next wait depend on the dialog that the history click
        // opens.
        ShadowDialog.getLatestDialog().dismiss();

        click("purchase_history");
        Waits.waitFor(() -> dialogMessage().equals("No purchase was found."));
        assertFalse(new AppSettings(activity).isAdsRemoved());
        assertEquals("Remove ads", title());
    }

    @Test
    public void servedProductShowsTitleAndPriceButTheFlowBuysNothing() throws Exception {
        FakeBillingStore.addProduct(REMOVE_ADS, "No ads", "No banners", "$1.99");
        open();
        // Once the product loads, the title becomes its title and price joined by a space.
        Waits.waitFor(() -> title().equals("No ads $1.99"));
        assertEquals("No banners", pref("remove_ads").getSummary().toString());
        assertTrue(pref("remove_ads").isEnabled());

        pref("remove_ads").performClick();
        ShadowLooper.idleMainLooper();
        // The store holds no purchase here, so the flow ends with this toast and ads stay on.
        assertEquals("Play Billing is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(new AppSettings(activity).isAdsRemoved());
    }

    @Test
    public void recordedPurchaseIsRestoredAcknowledgedAndMarked() throws Exception {
        Purchase purchase = FakeBillingStore.recordPurchase(REMOVE_ADS);
        open();

        click("restore_purchase");
        Waits.waitFor(() -> dialogMessage().equals("Your purchase has been restored."));
        assertTrue(new AppSettings(activity).isAdsRemoved());
        assertTrue(purchase.isAcknowledged());
        // No product is served, so the suffix follows the resource title.
        assertEquals("Remove ads (Purchased)", title());
        ShadowDialog.getLatestDialog().dismiss();

        click("purchase_history");
        // The history message starts with the product id of the recorded purchase.
        Waits.waitFor(() -> dialogMessage().startsWith(REMOVE_ADS));
    }

    @Test
    public void purchaseFromTheFlowIsConfirmedAndApplied() throws Exception {
        FakeBillingStore.addProduct(REMOVE_ADS, "No ads", "No banners", "$1.99");
        Purchase purchase = FakeBillingStore.recordPurchase(REMOVE_ADS);
        open();
        // The preference turns enabled only after the product has loaded, so the flow can start.
        Waits.waitFor(() -> pref("remove_ads").isEnabled());

        pref("remove_ads").performClick();
        Waits.waitFor(() -> new AppSettings(activity).isAdsRemoved());
        Waits.waitFor(() -> title().equals("No ads $1.99 (Purchased)"));
        assertTrue(purchase.isAcknowledged());
    }
}
