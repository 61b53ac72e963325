/*
 * Glide asks the factory for a loader, the loader pairs each App with a cache key and a fetcher,
 * and the fetcher asks the App for its icon when Glide starts the load. The App itself is the key
 * (ObjectKey), so whether Glide's cache finds an earlier icon depends on App's equals and
 * hashCode. A null icon becomes a load failure that names the package.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import net.raltatia.transparent_widget_launcher.model.App;

/**
 * Lets Glide load an App as its icon Drawable (App.getIcon); registered by MyAppGlideModule.
 */
public final class AppIconLoaderFactory implements ModelLoaderFactory<App, Drawable> {
    private final Context context;

    public AppIconLoaderFactory(Context context) {
        // Only the application context is kept, so a factory Glide holds on to does not keep the
        // Activity that built it alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader<App, Drawable> build(MultiModelLoaderFactory multiFactory) {
        return new AppIconLoader(context);
    }

    @Override
    public void teardown() {
    }

    static final class AppIconLoader implements ModelLoader<App, Drawable> {
        private final Context context;

        AppIconLoader(Context context) {
            this.context = context;
        }

        @Override
        public LoadData<Drawable> buildLoadData(App app, int width, int height, Options options) {
            // Width, height and options are ignored: the key is the App alone, so one cached icon
            // serves every requested size.
            return new LoadData<>(new ObjectKey(app), new AppIconFetcher(context, app));
        }

        @Override
        public boolean handles(App app) {
            // Every App is accepted here; a missing icon only shows up later, as a failure in the
            // fetcher.
            return true;
        }
    }

    static final class AppIconFetcher implements DataFetcher<Drawable> {
        private final Context context;
        private final App app;

        AppIconFetcher(Context context, App app) {
            this.context = context;
            this.app = app;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Drawable> callback) {
            // The icon is read at once, on the thread Glide calls loadData on, so cancel and
            // cleanup have nothing to stop or release.
            Drawable icon = app.getIcon(context);
            if (icon != null) {
                callback.onDataReady(icon);
            } else {
                callback.onLoadFailed(new IllegalStateException("No icon for " + app.getPackageName()));
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data comes from the device rather than a remote source.
            return DataSource.LOCAL;
        }
    }
}
