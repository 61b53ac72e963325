/*
 * When the name dialog ends with OK, stores the entered text as the options screen's app name and
 * shows it in the title view when that view is present.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import net.raltatia.transparent_widget_launcher.ui.ActivityAppsOptions;

/**
 * Takes the new title from the "DIALOG_NAME" text dialog of the options screen.
 */
public final class TitleDialogListener implements DialogListener {
    public final ActivityAppsOptions target;
    public final byte kind;

    public TitleDialogListener(ActivityAppsOptions target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDialogResult(Bundle result, String tag) {
        // Another tag, any result but "ok", or a null text leaves appName unchanged, and kind
        // plays no part here.
        if (!"DIALOG_NAME".equals(tag) || !"ok".equals(result.getString("result"))) {
            return;
        }
        String text = result.getString("text");
        if (text == null) {
            return;
        }
        target.appName = text;
        TextView titleView = target.titleView;
        if (titleView != null) {
            titleView.setText(text);
        }
    }
}
