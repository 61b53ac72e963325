/*
 * Application that, outside isolated processes, publishes itself in instance and starts a
 * StartupTask on the IO dispatcher. initializeAds reads the ad application ID from the manifest
 * metadata and, when one is found, runs InitializeAdsTask on the IO dispatcher; an atomic flag
 * lets only the first call start that work.
 */
package net.raltatia.transparent_widget_launcher;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.SparseIntArray;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AppCallback;
import unnamed.InitializeAdsTask;
import unnamed.PackageInfoUtils;
import unnamed.StartupTask;

public final class MyApplication extends Application {

    public static MyApplication instance;

    public boolean adsInitialized;
    public SparseIntArray sparseIntArray;

    /**
     * Set to true by the first initializeAds call and never reset in this class.
     */
    public final AtomicBoolean initializationStarted = new AtomicBoolean(false);

    public final void initializeAds(AppCallback onInitializationCompletedAction) {
        // getAndSet checks and sets in one step, so two concurrent callers cannot both start
        // initialization; later callers get the callback at once only if adsInitialized is already
        // true, otherwise it is not invoked.
        if (this.initializationStarted.getAndSet(true)) {
            if (this.adsInitialized) {
                onInitializationCompletedAction.invoke();
                return;
            }
            return;
        }
        String applicationId = null;
        BaseBundle bundle;
        try {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();
            // Without GET_META_DATA, metaData stays null and no application ID is found.
            bundle = PackageInfoUtils.getApplicationInfoCompat(packageManager, packageName, PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            // Any failure in the lookup is treated the same as missing metadata.
            bundle = null;
        }
        if (bundle != null) {
            applicationId = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
        }
        if (applicationId != null) {
            CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(backgroundDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitializeAdsTask(this, applicationId, onInitializationCompletedAction));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Process.isIsolated exists only from API 28, hence the version check; an isolated process
        // skips instance and the startup task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && android.os.Process.isIsolated()) {
            return;
        }
        instance = this;
        CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(backgroundDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this));
    }
}
