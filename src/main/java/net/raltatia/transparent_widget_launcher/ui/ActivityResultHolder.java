/*
 * Wraps one Intent-based ActivityResultLauncher in a final field so it can be passed around as a
 * single value.
 */
package net.raltatia.transparent_widget_launcher.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public final class ActivityResultHolder {
    public final ActivityResultLauncher<Intent> launcher;
    public ActivityResultHolder(ActivityResultLauncher<Intent> launcher){
        this.launcher=launcher;
    }
}
