/*
 * Widget provider of the same shape as WidgetMain: every callback runs the framework default
 * first, then ActivityUtils, and onUpdate names WidgetMainL.class so the updates apply to widgets
 * of this provider.
 */
package net.raltatia.transparent_widget_launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import unnamed.ActivityUtils;

public final class WidgetMainL extends AppWidgetProvider {

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        ActivityUtils.onWidgetsDeleted(context, appWidgetIds);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        ActivityUtils.onWidgetsDisabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The default onReceive already routes update, delete and disable broadcasts to the
        // overrides here before ActivityUtils receives the intent.
        super.onReceive(context, intent);
        ActivityUtils.onWidgetReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ActivityUtils.updateWidgets(context, appWidgetIds, WidgetMainL.class);
    }
}
