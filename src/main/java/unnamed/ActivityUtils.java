package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableKt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.WidgetMain;
import net.raltatia.transparent_widget_launcher.WidgetMainL;
import net.raltatia.transparent_widget_launcher.WidgetMainS;
import net.raltatia.transparent_widget_launcher.model.DataWidget;

/**
 * Shared helpers of the screens and the widget providers.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The message shown for an error: its own message, or its class name when it has none. */
    public static String getErrorMessage(Throwable e) {
        String message = e.getLocalizedMessage();
        return message == null || message.trim().isEmpty() ? e.getClass().getSimpleName() : message;
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** Tells the user what went wrong, in a toast. */
    public static void showError(Context context, Throwable e) {
        e.printStackTrace();
        showToast(context, getErrorMessage(e), Toast.LENGTH_LONG);
    }

    /**
     * Returns true when the error needs nothing more (a cancelled load); otherwise shows it and
     * returns false.
     */
    public static boolean handleError(Context context, Throwable e) {
        if (e instanceof CancellationException) {
            return true;
        }
        showError(context, e);
        return false;
    }

    /** Action of the broadcast a tap on a widget sends to its own provider. */
    public static final String ACTION_WIDGET_CLICK = "net.raltatia.transparent_widget_launcher.action.WIDGET_CLICK";

    /** A second tap within this time starts the target of a double-tap widget. */
    public static final long DOUBLE_TAP_INTERVAL = 500L;

    /** The three widget sizes, in the order the main screen lists them. */
    private static final Class[] WIDGET_CLASSES = {WidgetMainL.class, WidgetMain.class, WidgetMainS.class};

    /** Largest side of an icon put into a widget, in pixels. */
    private static final int MAX_ICON_SIZE = 256;

    /** Time of the first tap of a double-tap widget, by widget id. */
    private static final Map<Integer, Long> firstTaps = new HashMap<>();

    /**
     * Draws the widgets from their T_WIDGET rows on the layout of the provider's size. An id with
     * no row is drawn empty, without a click action.
     */
    public static void updateWidgets(Context context, int[] ids, Class providerClass) {
        if (ids == null || providerClass == null) {
            return;
        }
        int layoutId = providerClass == WidgetMainL.class ? R.layout.widget_main_l
                : providerClass == WidgetMainS.class ? R.layout.widget_main_s : R.layout.widget_main;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        for (int id : ids) {
            RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
            DataWidget widget = null;
            try {
                widget = loadWidget(context, id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (widget != null) {
                Bitmap icon = loadIcon(context, widget);
                if (icon != null) {
                    views.setImageViewBitmap(R.id.widget_icon, icon);
                }
                views.setInt(R.id.widget_icon, "setImageAlpha", Math.round(Math.max(0, Math.min(100, widget.getAlpha())) * 2.55f));
                if (widget.getShowTitle()) {
                    views.setTextViewText(R.id.widget_title, loadTitle(context, widget));
                    views.setViewVisibility(R.id.widget_title, View.VISIBLE);
                } else {
                    views.setViewVisibility(R.id.widget_title, View.GONE);
                }
                Intent click = new Intent(context, providerClass);
                click.setAction(ACTION_WIDGET_CLICK);
                click.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
                views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getBroadcast(context, id, click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            } else {
                views.setViewVisibility(R.id.widget_title, View.GONE);
            }
            appWidgetManager.updateAppWidget(id, views);
        }
    }

    /**
     * Starts the target of a tapped widget. With double tap set, only a second tap within
     * DOUBLE_TAP_INTERVAL starts it. A target that no longer exists is reported in a toast.
     */
    public static void onWidgetReceive(Context context, Intent intent) {
        if (!ACTION_WIDGET_CLICK.equals(intent.getAction())) {
            return;
        }
        int id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        DataWidget widget;
        try {
            widget = loadWidget(context, id);
        } catch (Exception e) {
            showError(context, e);
            return;
        }
        if (widget == null) {
            return;
        }
        if (widget.getDoubleTap()) {
            long now = SystemClock.elapsedRealtime();
            synchronized (firstTaps) {
                Long first = firstTaps.remove(id);
                if (first == null || now - first > DOUBLE_TAP_INTERVAL) {
                    firstTaps.put(id, now);
                    return;
                }
            }
        }
        try {
            Intent target = getTargetIntent(context, widget);
            PackageManager pm = context.getPackageManager();
            // An explicit target must still exist (getActivityInfo throws when it is gone).
            if (target != null && target.getComponent() != null) {
                pm.getActivityInfo(target.getComponent(), 0);
            } else if (target == null || pm.resolveActivity(target, 0) == null) {
                showToast(context, context.getString(R.string.msg_widget_target_missing), Toast.LENGTH_SHORT);
                return;
            }
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(target);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, context.getString(R.string.msg_widget_target_missing), Toast.LENGTH_SHORT);
        }
    }

    /** Deletes the rows of removed widgets. */
    public static void onWidgetsDeleted(Context context, int[] ids) {
        SQLiteDatabase db = null;
        try {
            db = DatabaseProvider.helper.getOpenHelper(context).getWritableDatabase();
            for (int id : ids) {
                db.delete("T_WIDGET", "widget_id = ?", new String[]{String.valueOf(id)});
                synchronized (firstTaps) {
                    firstTaps.remove(id);
                }
            }
        } catch (Exception e) {
            showError(context, e);
        } finally {
            DatabaseManager.closeQuietly(db);
        }
    }

    /** The last widget of a size is gone: pending first taps are dropped. */
    public static void onWidgetsDisabled(Context context) {
        synchronized (firstTaps) {
            firstTaps.clear();
        }
    }

    /** The row of a widget, or null when it has none. */
    public static DataWidget loadWidget(Context context, int id) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = DatabaseProvider.helper.getOpenHelper(context).getReadableDatabase();
            cursor = db.rawQuery("SELECT widget_id, alpha, show_title, double_tap, package_name, activity_name, "
                    + "shortcut_name, shortcut_resource, shortcut_icon, shortcut_intent FROM T_WIDGET WHERE widget_id = ?",
                    new String[]{String.valueOf(id)});
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new DataWidget(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2) != 0, cursor.getInt(3) != 0,
                    textOf(cursor, 4), textOf(cursor, 5), textOf(cursor, 6), textOf(cursor, 7),
                    cursor.isNull(8) ? null : cursor.getBlob(8), textOf(cursor, 9));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.closeQuietly(db);
        }
    }

    /** The provider (widget size) that owns a placed widget id, or null. */
    public static Class getWidgetProvider(Context context, int id) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        for (Class widgetClass : WIDGET_CLASSES) {
            for (int placedId : appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass))) {
                if (placedId == id) {
                    return widgetClass;
                }
            }
        }
        return null;
    }

    /**
     * What a widget starts: the stored shortcut intent; else the app's launch intent when the row
     * names no activity or the launcher one (an app row); else that activity.
     */
    static Intent getTargetIntent(Context context, DataWidget widget) throws Exception {
        if (!widget.getShortcutIntent().isEmpty()) {
            return Intent.parseUri(widget.getShortcutIntent(), 0);
        }
        if (widget.getPackageName().isEmpty()) {
            return null;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(widget.getPackageName());
        String activityName = widget.getActivityName();
        if (activityName.isEmpty()
                || (launch != null && launch.getComponent() != null && activityName.equals(launch.getComponent().getClassName()))) {
            return launch;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(widget.getPackageName(), activityName);
        return intent;
    }

    /**
     * The icon of a widget: the stored shortcut icon, else the shortcut's icon resource, else the
     * icon of the activity it starts; null when none is found.
     */
    public static Bitmap loadIcon(Context context, DataWidget widget) {
        byte[] bytes = widget.getShortcutIcon();
        if (bytes != null && bytes.length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                return bitmap;
            }
        }
        PackageManager pm = context.getPackageManager();
        Drawable drawable = null;
        try {
            if (!widget.getShortcutResource().isEmpty() && !widget.getPackageName().isEmpty()) {
                Resources resources = pm.getResourcesForApplication(widget.getPackageName());
                int resId = resources.getIdentifier(widget.getShortcutResource(), null, null);
                if (resId != 0) {
                    drawable = ResourcesCompat.getDrawable(resources, resId, null);
                }
            }
            if (drawable == null) {
                Intent target = getTargetIntent(context, widget);
                if (target != null) {
                    drawable = pm.getActivityIcon(target);
                }
            }
        } catch (Exception e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        // Scaled down to MAX_ICON_SIZE keeping its shape; a drawable without a size gets the maximum.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : MAX_ICON_SIZE;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : MAX_ICON_SIZE;
        float scale = Math.min(1f, (float) MAX_ICON_SIZE / Math.max(width, height));
        return DrawableKt.toBitmap(drawable, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), null);
    }

    /** The title of a widget: the shortcut name, else the label of what it starts, else "". */
    public static String loadTitle(Context context, DataWidget widget) {
        if (!widget.getShortcutName().isEmpty()) {
            return widget.getShortcutName();
        }
        try {
            Intent target = getTargetIntent(context, widget);
            PackageManager pm = context.getPackageManager();
            ResolveInfo info = target != null ? pm.resolveActivity(target, 0) : null;
            return info != null ? String.valueOf(info.loadLabel(pm)) : "";
        } catch (Exception e) {
            return "";
        }
    }

    private static String textOf(Cursor cursor, int column) {
        String text = cursor.isNull(column) ? null : cursor.getString(column);
        return text == null ? "" : text;
    }
}
