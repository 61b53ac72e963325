/*
 * Registers a Glide loader, made by AppIconLoaderFactory from the given context, that turns App
 * objects into Drawables, so App values can be handed to Glide as image models.
 */
package net.raltatia.transparent_widget_launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import net.raltatia.transparent_widget_launcher.model.App;

import unnamed.AppIconLoaderFactory;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // append places this loader after any Glide already has for the same model and resource
        // types.
        registry.append(App.class, Drawable.class, new AppIconLoaderFactory(context));
    }
}
