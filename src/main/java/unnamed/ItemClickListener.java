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

/**
 * One listener serves three screens. The type must match the target's activity class: 0 for app
 * options, 1 for main, anything else for select. Otherwise the cast fails.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final byte type;
    public final BaseActivity target;

    public ItemClickListener(BaseActivity baseActivity, byte b) {
        this.type = b;
        this.target = baseActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        byte type = this.type;
        BaseActivity target = this.target;
        switch (type) {
            case 0:
                ActivityAppsOptions activityAppsOptions = (ActivityAppsOptions) target;
                int i2 = ActivityAppsOptions.DEFAULT_RESULT;
                // Position 0 launches the app and position 1 opens the rename dialog. Other
                // positions do nothing.
                if (i == 0) {
                    try {
                        Intent intent2 = new Intent("android.intent.action.MAIN");
                        intent2.setClassName(activityAppsOptions.packageName, activityAppsOptions.activityName);
                        // 268468224 is FLAG_ACTIVITY_NEW_TASK (0x10000000) |
                        // FLAG_ACTIVITY_CLEAR_TASK (0x8000), so the app starts in a fresh task.
                        intent2.setFlags(268468224);
                        activityAppsOptions.startActivity(intent2);
                        return;
                    } catch (Exception e) {
                        ActivityUtils.showError(activityAppsOptions, e);
                        return;
                    }
                } else if (i == 1) {
                    FragmentManager o2 = activityAppsOptions.getSupportFragmentManager();
                    String str = activityAppsOptions.appName;
                    TextInputDialog textDialog = new TextInputDialog();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("title_id", R.string.str_title);
                    bundle2.putString("text", str);
                    // The dialog refuses an empty name.
                    bundle2.putBoolean("is_required", true);
                    textDialog.setArguments(bundle2);
                    // The result goes to optionsListener; the tag identifies this dialog.
                    DialogUtils.showDialog(o2, textDialog, "DIALOG_NAME", activityAppsOptions, activityAppsOptions.optionsListener);
                    return;
                } else {
                    return;
                }
            case 1:
                ActivityMain activityMain = (ActivityMain) target;
                WidgetAdapter adapter = activityMain.adapter;
                // Clicks are ignored while there is no adapter or no item at that position.
                if (adapter != null) {
                    DataWidget item = (DataWidget) adapter.items.get(i);
                    if (item != null) {
                        // Stored on the activity first; the same object is passed to the dialog
                        // through its arguments.
                        activityMain.widgetData = item;
                        FragmentManager o = activityMain.getSupportFragmentManager();
                        DataWidget dataWidget = activityMain.widgetData;
                        WidgetOptionsDialog alphaDialog = new WidgetOptionsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data_widget", dataWidget);
                        alphaDialog.setArguments(bundle);
                        DialogUtils.showDialog(o, alphaDialog, "DIALOG_ALPHA", activityMain, activityMain.refreshListener);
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
                    // Positions outside the entry list fall back to AppType.APP.
                    if (i >= 0 && i < list.size()) {
                        appType = (AppType) list.get(i);
                    }
                    if (appType == null) {
                        appType = AppType.APP;
                    }
                    ActivityResultLauncher<Intent> resultLauncher = activitySelect.permissionLauncher;
                    Intent intent = new Intent(activitySelect, ActivityApps.class);
                    intent.putExtra("app_type", appType);
                    resultLauncher.launch(intent, null);
                    return;
                }
                return;
        }
    }
}
