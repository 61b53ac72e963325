/*
 * Ends the options screen when one of its buttons is tapped. Kind 1 first hands the chosen
 * package, activity and app name back to the caller as an OK result, then finishes. As a Kotlin
 * function value, it returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.raltatia.transparent_widget_launcher.ui.ActivityAppsOptions;

/**
 * The buttons of the options screen: kind 0 closes it, kind 1 applies the picked activity.
 */
public final class OptionsAction implements Function1<View, Unit> {
    public final ActivityAppsOptions target;
    public final byte kind;

    public OptionsAction(ActivityAppsOptions target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(View view) {
        // Any kind other than 1, not only 0, skips the result and just finishes, so the caller
        // gets whatever result was set before.
        if (kind == 1) {
            Intent data = new Intent();
            data.putExtra("package_name", target.packageName);
            data.putExtra("activity_name", target.activityName);
            data.putExtra("app_name", target.appName);
            // The result is set before finish() so that it is ready when the activity closes.
            target.setResult(Activity.RESULT_OK, data);
        }
        target.finish();
        return Unit.INSTANCE;
    }
}
