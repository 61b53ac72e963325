package net.raltatia.transparent_widget_launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.a;

import net.raltatia.transparent_widget_launcher.model.App;

import unnamed.AppIconLoaderFactory;
import unnamed.gn1;
import unnamed.ow2;

public final class MyAppGlideModule extends ow2 {
    @Override
    public final void l(Context context, a glide, gn1 registry) {
        // Registers the app icon loader so an App model can be loaded as a Drawable.
        registry.c(App.class, Drawable.class, new AppIconLoaderFactory(context));
    }
}
