/*
 * Packs many small callbacks into one Kotlin Function1: kind picks a branch in invoke, and target
 * is cast to the object that branch acts on, such as an activity, a dialog, a collection or a
 * Mutex. The branches print collection elements, handle a tapped app in ActivityApps, close or
 * restart activities, gather dialog input into a Bundle for deliverResult, look up list items,
 * release a mutex and store a change listener. Both fields are final and set once by a
 * constructor, so an instance always runs the same branch. Most branches return kotlin.Unit; the
 * printing and lookup branches return a value.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.sync.Mutex;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.model.App;
import net.raltatia.transparent_widget_launcher.ui.ActivityApps;
import net.raltatia.transparent_widget_launcher.ui.ActivityAppsOptions;
import net.raltatia.transparent_widget_launcher.ui.ActivityMain;
import net.raltatia.transparent_widget_launcher.ui.ActivitySetting;

public final class ActionDispatcher implements Function1 {
    /**
     * Branch selector: 0 to 8 have their own cases in invoke, and any other value falls to the
     * default, which stores a ChangeListener in a CallbackHolder.
     */
    public final byte kind;
    /**
     * Receiver of the chosen branch; its runtime type must fit the cast for that kind, otherwise
     * invoke throws ClassCastException.
     */
    public final Object target;

    @Override
    public final Object invoke(Object input) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Compares by identity, so a collection that contains itself prints as a
                // placeholder instead of recursing into its own string form.
                if (input == ((kotlin.collections.AbstractCollection) target)) {
                    return "(this Collection)";
                }
                return String.valueOf(input);
            case 1:
                ActivityApps activityApps = (ActivityApps) target;
                App app = (App) input;
                // The picker's mode decides what a tapped app does; an unset mode throws the
                // uninitialized-property exception instead of doing nothing.
                AppType appType = activityApps.appType;
                if (appType != null) {
                    switch (appType.ordinal()) {
                        case 0:
                            // Mode 0 returns the app's package and activity at once, with every
                            // other result slot empty and no icon.
                            activityApps.returnShortcutResult(app.getPackageName(), app.getActivityName(), "", "", null, "");
                            break;
                        case 1:
                            // Mode 1 remembers the chosen package and activity on the activity,
                            // then opens ActivityAppsOptions with package, activity and app-name
                            // extras, so its result arrives through appResultLauncher.
                            activityApps.currentQuery = app.getPackageName();
                            activityApps.pendingQuery = app.getActivityName();
                            ActivityResultLauncher<Intent> optionsLauncher = activityApps.appResultLauncher;
                            String packageName = app.getPackageName();
                            String activityName = app.getActivityName();
                            String appName = app.getAppName();
                            // getClass() is called only so that a null launcher throws
                            // NullPointerException before any intent is built.
                            optionsLauncher.getClass();
                            Intent intent = new Intent(activityApps, ActivityAppsOptions.class);
                            intent.putExtra("package_name", packageName);
                            intent.putExtra("activity_name", activityName);
                            intent.putExtra("app_name", appName);
                            optionsLauncher.launch(intent, null);
                            break;
                        case 2:
                            try {
                                ActivityResultLauncher<Intent> shortcutLauncher = activityApps.shortcutResultLauncher;
                                // Mode 2 asks the app's own activity to create a shortcut, and the
                                // answer comes back through shortcutResultLauncher; a launch
                                // failure is shown to the user rather than thrown.
                                Intent shortcutIntent = new Intent("android.intent.action.CREATE_SHORTCUT");
                                shortcutIntent.setClassName(app.getPackageName(), app.getActivityName());
                                shortcutLauncher.launch(shortcutIntent, null);
                                break;
                            } catch (Exception e) {
                                ActivityUtils.showError(activityApps, e);
                                break;
                            }
                        case 3:
                            // Mode 3 returns the app name, the icon encoded by ImageEncoder and
                            // the app's shortcut intent; when the icon or its bitmap conversion is
                            // null, no result is returned.
                            Drawable icon = app.getIcon(activityApps);
                            if (icon != null) {
                                Bitmap bitmap = ResultUtils.toBitmap(icon);
                                if (bitmap == null) {
                                    break;
                                } else {
                                    activityApps.returnShortcutResult("", "", app.getAppName(), "", ImageEncoder.encode(bitmap), app.getShortcutIntent());
                                    break;
                                }
                            } else {
                                break;
                            }
                        default:
                            Assertions.unreachable();
                            return null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appType");
                    throw null;
                }
                return unit;
            case 2:
                ActivityMain activityMain = (ActivityMain) target;
                activityMain.finish();
                return unit;
            case 3:
                ActivitySetting activitySetting = (ActivitySetting) target;
                // Any exception during the restart is swallowed, so a failed restart leaves the
                // current screen in place.
                try {
                    // Restarts the app: the launch intent of this package gives the entry
                    // component, makeRestartActivityTask builds an intent that clears the task
                    // before starting it, and finishAffinity then closes the activities of this
                    // task.
                    Intent launchIntentForPackage = activitySetting.getPackageManager().getLaunchIntentForPackage(activitySetting.getPackageName());
                    ComponentName component = launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null;
                    if (component != null) {
                        activitySetting.startActivity(Intent.makeRestartActivityTask(component));
                        activitySetting.finishAffinity();
                    }
                } catch (Exception unused) {
                }
                return unit;
            case 4:
                WidgetOptionsDialog optionsDialog = (WidgetOptionsDialog) target;
                ((View) input).getClass();
                // Collects the current alpha progress and both checkbox states into one Bundle;
                // each view must already be bound, otherwise an uninitialized-property exception
                // is thrown before deliverResult runs.
                Bundle bundle = new Bundle();
                ProgressBar seekBar = optionsDialog.mSbAlpha;
                if (seekBar != null) {
                    bundle.putInt("alpha", seekBar.getProgress());
                    MaterialCheckBox showTitleBox = optionsDialog.mCbShowTitle;
                    if (showTitleBox != null) {
                        bundle.putBoolean("show_title", showTitleBox.isChecked());
                        MaterialCheckBox doubleTapBox = optionsDialog.mCbDoubleTap;
                        if (doubleTapBox != null) {
                            bundle.putBoolean("double_tap", doubleTapBox.isChecked());
                            optionsDialog.deliverResult(bundle);
                            return unit;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mCbShowTitle");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSbAlpha");
                throw null;
            case 5:
                ((BaseDialog) target).cancel();
                return unit;
            case 6:
                TextInputDialog textDialog = (TextInputDialog) target;
                ((View) input).getClass();
                TextInputEditText field = textDialog.etText;
                if (field != null) {
                    // Surrounding whitespace is trimmed before the check, so three spaces count as
                    // empty and "  ab " is delivered as "ab".
                    String text = StringsKt.trim(String.valueOf(field.getText())).toString();
                    // A required dialog with empty text shows an error naming its label and
                    // delivers nothing; otherwise the error is cleared first, so a message from an
                    // earlier attempt disappears.
                    if (textDialog.required && text.length() == 0) {
                        TextInputLayout textInputLayout = textDialog.ipText;
                        if (textInputLayout != null) {
                            textInputLayout.setError(textDialog.requireContext().getString(R.string.msg_error_required, new Object[]{textDialog.label}));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ipText");
                            throw null;
                        }
                    } else {
                        TextInputLayout textInputLayout = textDialog.ipText;
                        if (textInputLayout != null) {
                            textInputLayout.setError(null);
                            Bundle textBundle = new Bundle();
                            textBundle.putString("text", text);
                            textDialog.deliverResult(textBundle);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ipText");
                            throw null;
                        }
                    }
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etText");
                    throw null;
                }
            case 7:
                // Unboxes the Integer index, so a null input throws NullPointerException; the
                // looked-up item is the return value.
                return ((ItemSource) target).itemAt((Integer) input);
            // Releases the lock without an owner token; the Mutex must be held at this point, or
            // unlock throws IllegalStateException.
            case 8:
                ((Mutex) target).unlock(null);
                return unit;
            // Every kind without its own case ends here and stores the input, which may be null,
            // as the holder's ChangeListener.
            default:
                ((CallbackHolder) target).callback = (ChangeListener) input;
                return unit;
        }
    }

    public ActionDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds a kind-8 dispatcher that unlocks the given Mutex; only the lock is kept as
     * target.
     */
    public ActionDispatcher(Mutex lock, Object owner) {
        this.kind = (byte) 8;
        this.target = lock;
    }
}
