package net.raltatia.transparent_widget_launcher.ui;

import unnamed.an;

public final class ActivityResultHolder {
    /**
     * Keeps the launcher given at construction; the field is final and never replaced.
     */
    public final an launcher;
    public ActivityResultHolder(an launcher){
        this.launcher=launcher;
    }
}
