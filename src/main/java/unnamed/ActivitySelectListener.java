/*
 * Configures a home-screen widget by handling two kinds of results for ActivitySelect: the picker
 * activity's result and the answers from the dialogs it opens. onActivityResult builds a fresh
 * DataWidget on the activity. It seeds the widget's alpha, title and double-tap options from the
 * saved preferences and its target from the returned extras, then shows the options dialog under
 * the tag DIALOG_ALPHA. onDialogResult handles two answers. For the permissions dialog, it records
 * the user's choice and moves on to the app list. For the options dialog, it stores the final
 * options in the T_WIDGET table under the activity's appWidgetId, returns RESULT_OK through
 * resultIntent and refreshes that widget. The listener keeps no state of its own and reads and
 * writes the activity's widget, appWidgetId and resultIntent fields, so resultIntent must be set
 * before the options dialog answers.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import net.raltatia.transparent_widget_launcher.model.DataWidget;
import net.raltatia.transparent_widget_launcher.ui.ActivitySelect;

/**
 * One instance serves as both the activity-result callback and the dialog listener, so both steps
 * act on the same activity fields.
 */
public final class ActivitySelectListener implements ActivityResultCallback<ActivityResult>, DialogListener {
    public final ActivitySelect activity;

    public ActivitySelectListener(ActivitySelect activitySelect) {
        this.activity = activitySelect;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        int resultCode = activityResult.getResultCode();
        ActivitySelect activitySelect = this.activity;
        // Any result other than RESULT_OK, including a cancelled picker, closes the activity
        // without creating a widget.
        if (resultCode != Activity.RESULT_OK) {
            activitySelect.finish();
            return;
        }
        Intent intent = activityResult.getData();
        // With RESULT_OK but no data intent, the method ends here, leaving the activity open and
        // its widget field unchanged.
        if (intent != null) {
            // A new DataWidget replaces any earlier one, so options from a previous pick never
            // carry over.
            activitySelect.widget = new DataWidget();
            DataWidget dataWidget = activitySelect.widget;
            if (dataWidget != null) {
                // Defaults come from the saved settings: alpha 100, title shown and double tap off
                // when those keys were never written. The options dialog later replaces all three.
                dataWidget.setAlpha(activitySelect.getSettings().preferences.getInt("alpha", 100));
                DataWidget dataWidget2 = activitySelect.widget;
                if (dataWidget2 != null) {
                    dataWidget2.setShowTitle(activitySelect.getSettings().preferences.getBoolean("show_title", true));
                    DataWidget dataWidget3 = activitySelect.widget;
                    if (dataWidget3 != null) {
                        dataWidget3.setDoubleTap(activitySelect.getSettings().preferences.getBoolean("double_tap", false));
                        Bundle extras = intent.getExtras();
                        // Without extras, the target fields are not set by this method and keep
                        // whatever a new DataWidget starts with, but the options dialog is still
                        // shown.
                        if (extras != null) {
                            DataWidget dataWidget4 = activitySelect.widget;
                            if (dataWidget4 != null) {
                                String packageName = extras.getString("package_name");
                                String fallback = "";
                                // Bundle.getString returns null for a missing key, so an absent
                                // package_name, activity_name, shortcut_name or shortcut_resource
                                // is stored as the empty string. For example, extras holding only
                                // package_name give empty activity and shortcut fields.
                                if (packageName == null) {
                                    packageName = fallback;
                                }
                                dataWidget4.setPackageName(packageName);
                                DataWidget dataWidget5 = activitySelect.widget;
                                if (dataWidget5 != null) {
                                    String activityName = extras.getString("activity_name");
                                    if (activityName == null) {
                                        activityName = fallback;
                                    }
                                    dataWidget5.setActivityName(activityName);
                                    DataWidget dataWidget6 = activitySelect.widget;
                                    if (dataWidget6 != null) {
                                        String shortcutName = extras.getString("shortcut_name");
                                        if (shortcutName == null) {
                                            shortcutName = fallback;
                                        }
                                        dataWidget6.setShortcutName(shortcutName);
                                        DataWidget dataWidget7 = activitySelect.widget;
                                        if (dataWidget7 != null) {
                                            String shortcutResource = extras.getString("shortcut_resource");
                                            if (shortcutResource == null) {
                                                shortcutResource = fallback;
                                            }
                                            dataWidget7.setShortcutResource(shortcutResource);
                                            DataWidget dataWidget8 = activitySelect.widget;
                                            if (dataWidget8 != null) {
                                                // The icon is taken as raw bytes and is null when
                                                // the key is missing; unlike the strings it gets no
                                                // empty-string fallback.
                                                dataWidget8.setShortcutIcon(extras.getByteArray("shortcut_icon"));
                                                DataWidget dataWidget9 = activitySelect.widget;
                                                if (dataWidget9 != null) {
                                                    String shortcutIntent = extras.getString("shortcut_intent");
                                                    if (shortcutIntent != null) {
                                                        // fallback is overwritten only here, after its last use
                                                        // as the fallback for the other fields.
                                                        fallback = shortcutIntent;
                                                    }
                                                    dataWidget9.setShortcutIntent(fallback);
                                                } else {
                                                    // Each such else branch is the Kotlin lateinit check
                                                    // for mDataWidget.
                                                    // throwUninitializedPropertyAccessException always
                                                    // throws, so the throw null after it is never
                                                    // reached.
                                                    Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                throw null;
                            }
                        }
                        // The options dialog receives the widget as a Parcelable under the key
                        // data_widget in its arguments bundle.
                        FragmentManager fragmentManager = activitySelect.getSupportFragmentManager();
                        DataWidget w = activitySelect.widget;
                        if (w != null) {
                            WidgetOptionsDialog dialog = new WidgetOptionsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data_widget", w);
                            dialog.setArguments(bundle);
                            // The dialog is shown under the tag DIALOG_ALPHA, the same string
                            // onDialogResult tests for when the options dialog answers. The
                            // activity and its permissionCallback are passed along to DialogUtils.
                            DialogUtils.showDialog(fragmentManager, dialog, "DIALOG_ALPHA", activitySelect, activitySelect.permissionCallback);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
            throw null;
        }
    }

    @Override
    public void onDialogResult(Bundle result, String resultCode) {
        // Declared outside the try so the finally can close whatever was opened. It stays null if
        // getting the writable database throws.
        SQLiteDatabase database = null;
        if (resultCode.equals("DIALOG_PERMISSIONS")) {
            // Only the exact string ok counts as agreement; Intrinsics.areEqual treats a missing
            // result as a refusal rather than throwing.
            boolean agreed = Intrinsics.areEqual(result.getString("result"), "ok");
            SharedPreferences preferences = this.activity.getSettings().preferences;
            SharedPreferences.Editor editor = preferences.edit();
            // Both a yes and a no are saved under agree_permissions, so a refusal is remembered
            // too.
            editor.putBoolean("agree_permissions", agreed);
            // apply writes the preference asynchronously, so the app list is shown or the activity
            // closes without waiting for the disk write.
            editor.apply();
            if (agreed) {
                this.activity.showAppList();
                return;
            } else {
                this.activity.finish();
                return;
            }
        }
        if (resultCode.equals("DIALOG_ALPHA")) {
            // Any answer other than ok, including a missing one, skips to finish below without
            // saving anything or setting a result.
            if (Intrinsics.areEqual(result.getString("result"), "ok")) {
                DataWidget dataWidget = this.activity.widget;
                if (dataWidget != null) {
                    // The dialog's alpha, title and double-tap choices overwrite the preference
                    // defaults that onActivityResult put on the activity's widget.
                    dataWidget.setAlpha(result.getInt("alpha"));
                    DataWidget dataWidget2 = this.activity.widget;
                    if (dataWidget2 != null) {
                        dataWidget2.setShowTitle(result.getBoolean("show_title"));
                        DataWidget dataWidget3 = this.activity.widget;
                        if (dataWidget3 != null) {
                            dataWidget3.setDoubleTap(result.getBoolean("double_tap"));
                            try {
                                database = DatabaseProvider.helper.getOpenHelper(this.activity).getWritableDatabase();
                                // Delete and insert run in one transaction, so reconfiguring a
                                // widget replaces its row instead of adding a second one. For
                                // example, with appWidgetId 42, the row with widget_id '42' is
                                // removed and a new row with widget_id 42 and every widget field
                                // is inserted.
                                database.beginTransactionNonExclusive();
                                // The id is passed as a string bind argument because
                                // SQLiteDatabase.delete takes its where arguments as String[].
                                database.delete("T_WIDGET", "widget_id = ?", new String[]{String.valueOf(this.activity.appWidgetId)});
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("widget_id", Integer.valueOf(this.activity.appWidgetId));
                                DataWidget dataWidget4 = this.activity.widget;
                                if (dataWidget4 != null) {
                                    contentValues.put("alpha", Integer.valueOf(dataWidget4.getAlpha()));
                                    DataWidget dataWidget5 = this.activity.widget;
                                    if (dataWidget5 != null) {
                                        contentValues.put("show_title", Boolean.valueOf(dataWidget5.getShowTitle()));
                                        DataWidget dataWidget6 = this.activity.widget;
                                        if (dataWidget6 != null) {
                                            contentValues.put("double_tap", Boolean.valueOf(dataWidget6.getDoubleTap()));
                                            DataWidget dataWidget7 = this.activity.widget;
                                            if (dataWidget7 != null) {
                                                contentValues.put("package_name", dataWidget7.getPackageName());
                                                DataWidget dataWidget8 = this.activity.widget;
                                                if (dataWidget8 != null) {
                                                    contentValues.put("activity_name", dataWidget8.getActivityName());
                                                    DataWidget dataWidget9 = this.activity.widget;
                                                    if (dataWidget9 != null) {
                                                        contentValues.put("shortcut_name", dataWidget9.getShortcutName());
                                                        DataWidget dataWidget10 = this.activity.widget;
                                                        if (dataWidget10 != null) {
                                                            contentValues.put("shortcut_resource", dataWidget10.getShortcutResource());
                                                            DataWidget dataWidget11 = this.activity.widget;
                                                            if (dataWidget11 != null) {
                                                                // The icon goes in as a byte array, or as null when
                                                                // the picker sent none.
                                                                contentValues.put("shortcut_icon", dataWidget11.getShortcutIcon());
                                                                DataWidget dataWidget12 = this.activity.widget;
                                                                if (dataWidget12 != null) {
                                                                    contentValues.put("shortcut_intent", dataWidget12.getShortcutIntent());
                                                                    database.insert("T_WIDGET", null, contentValues);
                                                                    // This line is reached only when every field was
                                                                    // read and insert did not throw.
                                                                    database.setTransactionSuccessful();
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                                    throw null;
                                }
                            } catch (Exception e) {
                                // A failed database step is reported through
                                // ActivityUtils.showError, and the finally still closes the
                                // database.
                                ActivityUtils.showError(this.activity, e);
                            } finally {
                                DatabaseManager.closeQuietly(database);
                            }
                            // resultIntent must have been set by the activity; if it is null, the
                            // uninitialized-property exception for mReturnIntent is thrown.
                            Intent intent = this.activity.resultIntent;
                            if (intent != null) {
                                // appWidgetId is the extra key AppWidgetManager uses for a widget
                                // id. Returning it with RESULT_OK tells the host that
                                // configuration of this widget succeeded.
                                intent.putExtra("appWidgetId", this.activity.appWidgetId);
                                Intent intent2 = this.activity.resultIntent;
                                if (intent2 != null) {
                                    this.activity.setResult(Activity.RESULT_OK, intent2);
                                    // The provider class is looked up for this widget id. When
                                    // none is found, the refresh is skipped, but the result is
                                    // still set and the activity still closes.
                                    Class providerClass = ActivityUtils.getWidgetProvider(this.activity, this.activity.appWidgetId);
                                    if (providerClass != null) {
                                        // Only this widget's id is passed in the array.
                                        ActivityUtils.updateWidgets(this.activity, new int[]{this.activity.appWidgetId}, providerClass);
                                    }
                                    this.activity.finish();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mReturnIntent");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mReturnIntent");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDataWidget");
                throw null;
            }
            this.activity.finish();
        }
    }
}
