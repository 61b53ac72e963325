/*
 * One list-click handler shared by three screens, where the type byte picks which activity the
 * target is cast to and what a click does. Type 0 serves the app-options menu, either launching
 * the app or opening a rename dialog. Type 1 opens the options dialog for the clicked widget on
 * the main screen. Any other type maps the clicked row to an AppType and starts the app picker for
 * a result. The target must be the activity that matches its type, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.model.DataWidget;
import net.raltatia.transparent_widget_launcher.ui.ActivityApps;
import net.raltatia.transparent_widget_launcher.ui.ActivityAppsOptions;
import net.raltatia.transparent_widget_launcher.ui.ActivityMain;
import net.raltatia.transparent_widget_launcher.ui.ActivitySelect;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final byte type;
    public final BaseActivity target;

    public ItemClickListener(BaseActivity target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BaseActivity target = this.target;
        switch (type) {
            case 0:
                ActivityAppsOptions activityAppsOptions = (ActivityAppsOptions) target;
                // Row 0 launches the app's main activity by explicit package and class name, row 1
                // asks for a new name, and any other row does nothing.
                if (position == 0) {
                    try {
                        Intent launchIntent = new Intent("android.intent.action.MAIN");
                        launchIntent.setClassName(activityAppsOptions.packageName, activityAppsOptions.activityName);
                        // The app starts in a fresh task.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activityAppsOptions.startActivity(launchIntent);
                        return;
                    } catch (Exception e) {
                        ActivityUtils.showError(activityAppsOptions, e);
                        return;
                    }
                } else if (position == 1) {
                    FragmentManager fragmentManager = activityAppsOptions.getSupportFragmentManager();
                    String appName = activityAppsOptions.appName;
                    // The dialog is prefilled with the current name and marked required, then
                    // shown under the DIALOG_NAME tag with the activity's optionsListener.
                    TextInputDialog textDialog = new TextInputDialog();
                    Bundle arguments = new Bundle();
                    arguments.putInt("title_id", R.string.str_title);
                    arguments.putString("text", appName);
                    arguments.putBoolean("is_required", true);
                    textDialog.setArguments(arguments);
                    DialogUtils.showDialog(fragmentManager, textDialog, "DIALOG_NAME", activityAppsOptions, activityAppsOptions.optionsListener);
                    return;
                } else {
                    return;
                }
            case 1:
                ActivityMain activityMain = (ActivityMain) target;
                WidgetAdapter adapter = activityMain.adapter;
                // A click before the adapter exists is ignored, and so is a null item at that
                // position.
                if (adapter != null) {
                    DataWidget item = adapter.items.get(position);
                    if (item != null) {
                        // The clicked widget is stored on the activity first and then read back
                        // from there to build the dialog arguments.
                        activityMain.widgetData = item;
                        FragmentManager fragmentManager = activityMain.getSupportFragmentManager();
                        DataWidget dataWidget = activityMain.widgetData;
                        WidgetOptionsDialog alphaDialog = new WidgetOptionsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data_widget", dataWidget);
                        alphaDialog.setArguments(bundle);
                        // The dialog is shown under the DIALOG_ALPHA tag, with the activity and
                        // its refreshListener handed to DialogUtils.
                        DialogUtils.showDialog(fragmentManager, alphaDialog, "DIALOG_ALPHA", activityMain, activityMain.refreshListener);
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivitySelect activitySelect = (ActivitySelect) target;
                if (activitySelect.adapter != null) {
                    List<AppType> list = AppType.ENTRIES;
                    AppType appType = null;
                    // A position outside AppType.ENTRIES, or a null entry, falls back to APP; for
                    // example, position 7 with three entries opens the picker for APP.
                    if (position >= 0 && position < list.size()) {
                        appType = list.get(position);
                    }
                    if (appType == null) {
                        appType = AppType.APP;
                    }
                    ActivityResultLauncher<Intent> resultLauncher = activitySelect.appPickerLauncher;
                    Intent intent = new Intent(activitySelect, ActivityApps.class);
                    intent.putExtra("app_type", appType);
                    // The picker's result comes back through appPickerLauncher, not through this
                    // listener.
                    resultLauncher.launch(intent, null);
                    return;
                }
                return;
        }
    }
}
