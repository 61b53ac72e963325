/*
 * Lists the app's placed widgets and lets the user change one widget's alpha, title visibility and
 * double tap. loadWidgets reads the ids of the three widget providers and their T_WIDGET rows on
 * the IO dispatcher, then hands the LoadResult to showWidgets on the main thread. showWidgets
 * either installs a new adapter or puts the error text in the empty view. The alpha dialog's
 * answer reaches refreshListener, which acts on widgetData, writes the three options back to
 * T_WIDGET, redraws that one widget through its provider and reloads the list.
 */
package net.raltatia.transparent_widget_launcher.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.WidgetMain;
import net.raltatia.transparent_widget_launcher.WidgetMainL;
import net.raltatia.transparent_widget_launcher.WidgetMainS;
import net.raltatia.transparent_widget_launcher.model.DataWidget;

import unnamed.ActionDispatcher;
import unnamed.ActivityUtils;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.DatabaseManager;
import unnamed.DatabaseProvider;
import unnamed.DialogListener;
import unnamed.ItemClickListener;
import unnamed.LoadResult;
import unnamed.ViewUtils;
import unnamed.WidgetAdapter;

/**
 * The launcher screen: lists the placed widgets; a tap edits one widget's alpha, title and double
 * tap.
 */
public final class ActivityMain extends BaseActivity {
    public ListView listView;
    public TextView emptyView;
    /**
     * Replaced on every successful load and set to null after a failed one.
     */
    public WidgetAdapter adapter;

    /**
     * The widget whose dialog is open.
     */
    public DataWidget widgetData;

    /**
     * Saves the alpha dialog's choice for widgetData, redraws that widget and reloads the list.
     */
    public final DialogListener refreshListener = (result, tag) -> {
        // Copied to a local so every step below acts on the same widget.
        DataWidget widget = widgetData;
        // Only an "ok" answer of the alpha dialog is applied, and only while a widget is open; any
        // other tag, a cancel or a null widgetData changes nothing.
        if (!"DIALOG_ALPHA".equals(tag) || !"ok".equals(result.getString("result")) || widget == null) {
            return;
        }
        // A key missing from the result keeps the current value, e.g. a result without
        // "double_tap" leaves that setting as it was.
        widget.setAlpha(result.getInt("alpha", widget.getAlpha()));
        widget.setShowTitle(result.getBoolean("show_title", widget.getShowTitle()));
        widget.setDoubleTap(result.getBoolean("double_tap", widget.getDoubleTap()));
        SQLiteDatabase db = null;
        try {
            db = DatabaseProvider.helper.getOpenHelper(this).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("alpha", widget.getAlpha());
            contentValues.put("show_title", widget.getShowTitle());
            contentValues.put("double_tap", widget.getDoubleTap());
            // On failure a toast is shown, but the widget is still redrawn and the list reloaded
            // below, from whatever the row still holds.
            db.update("T_WIDGET", contentValues, "widget_id = ?", new String[]{String.valueOf(widget.getWidgetId())});
        } catch (Exception e) {
            ActivityUtils.showError(this, e);
        } finally {
            // Receives null when opening the database itself failed.
            DatabaseManager.closeQuietly(db);
        }
        int id = widget.getWidgetId();
        // getWidgetProvider gives null for an id that no provider holds any more, and
        // updateWidgets then returns without drawing.
        ActivityUtils.updateWidgets(this, new int[]{id}, ActivityUtils.getWidgetProvider(this, id));
        loadWidgets();
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Insets on all four sides keep the content clear of the system bars that edge-to-edge
        // drawing runs behind.
        ViewUtils.applyWindowInsets(findViewById(R.id.root_content),
                ViewUtils.LEFT | ViewUtils.TOP | ViewUtils.RIGHT | ViewUtils.BOTTOM);

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(new ActionDispatcher(this, (byte) 2), null));

        listView = findViewById(R.id.lv_widgets);
        emptyView = findViewById(R.id.tv_empty);
        // The empty view shows whenever the adapter is null or has no rows, which is how
        // showWidgets displays an error.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ItemClickListener(this, (byte) 1));

        loadWidgets();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.M_SETTING) {
            startActivity(new Intent(this, ActivitySetting.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the list off the main thread, then shows it (or the error) on the main thread while
     * the screen lives.
     */
    public final void loadWidgets() {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // Both launches use the lifecycle scope, so the load and the view update are cancelled
        // once the activity is destroyed; the inner launch moves back to the main thread to touch
        // the views.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (ioScope, ioContinuation) -> {
            LoadResult loadResult = loadWidgetList();
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (mainScope, mainContinuation) -> {
                showWidgets(loadResult);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Every placed widget that has a row, in the order of the sizes L, M, S.
     */
    public final LoadResult loadWidgetList() {
        LoadResult loadResult;
        try {
            List<DataWidget> list = new ArrayList<>();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            // This order sets the list order; an id without a row (loadWidget gives null) is
            // skipped.
            Class[] widgetClasses = {WidgetMainL.class, WidgetMain.class, WidgetMainS.class};
            for (Class widgetClass : widgetClasses) {
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, widgetClass));
                for (int appWidgetId : appWidgetIds) {
                    DataWidget widget = ActivityUtils.loadWidget(this, appWidgetId);
                    if (widget != null) {
                        list.add(widget);
                    }
                }
            }
            loadResult = new LoadResult(list, false, "");
        } catch (Exception e) {
            String message = ActivityUtils.getErrorMessage(e);
            loadResult = new LoadResult(null, true, message);
        }
        return loadResult;
    }

    /**
     * Shows the loaded widgets, or the error message in place of the list.
     */
    @SuppressWarnings("unchecked")
    public final void showWidgets(LoadResult loadResult) {
        if (loadResult.isError) {
            adapter = null;
            // Removing the adapter empties the list so the empty view carries the message.
            listView.setAdapter(null);
            emptyView.setText(loadResult.message);
            return;
        }
        adapter = new WidgetAdapter(this, (List<DataWidget>) loadResult.getData());
        listView.setAdapter(adapter);
        // Resetting the text keeps an earlier error message from staying when the new list is
        // empty.
        emptyView.setText(R.string.msg_no_widgets);
    }
}
