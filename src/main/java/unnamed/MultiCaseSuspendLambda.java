/*
 * Runs one of twenty-one coroutine bodies, chosen by the byte $c, each acting on the one target
 * object $this and on state that target or static fields hold. A caller uses invoke with a value
 * and a continuation. invoke casts both, asks create for a fresh copy bound to that continuation
 * with the same $c and $this, and runs invokeSuspend on the copy with the unit value.
 * invokeSuspend does the selected work and returns without suspending in any case shown; cases 3,
 * 7 and 14 hand $this back, and cases 0, 13 and 19 can return null.
 */
package unnamed;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.raltatia.transparent_widget_launcher.WidgetMain;
import net.raltatia.transparent_widget_launcher.WidgetMainL;
import net.raltatia.transparent_widget_launcher.WidgetMainS;
import net.raltatia.transparent_widget_launcher.model.DataWidget;
import net.raltatia.transparent_widget_launcher.ui.ActivityMain;

// Coroutine body shared by several call sites; $c selects which one runs on $this.
public final class MultiCaseSuspendLambda extends FunctionBase implements SuspendFunction {

    /**
     * Selects the body in create, invoke and invokeSuspend; 0 to 19 match their own cases and
     * every other value runs the default body.
     */
    public final byte $c;
    /**
     * Target of the selected body; each case casts it to its own type, so pairing a $c with the
     * wrong kind of object fails with a ClassCastException when that body runs.
     */
    public final Object $this;

    public MultiCaseSuspendLambda(Object $this, Continuation $completion, byte $c) {
        // Passes 2 and the completion continuation to the base class; invoke takes exactly two
        // arguments.
        super(2, $completion);
        this.$c = $c;
        this.$this = $this;
    }

    @Override
    public final Continuation create(Continuation $completion, Object value) {
        // Builds a new instance bound to $completion with the same $this and selector; value is
        // not stored, so the copy works only on $this.
        return switch ($c) {
            case 0 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 0);
            case 1 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 1);
            case 2 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 2);
            case 3 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 3);
            case 4 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 4);
            case 5 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 5);
            case 6 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 6);
            case 7 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 7);
            case 8 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 8);
            case 9 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 9);
            case 10 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 10);
            case 11 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 11);
            case 12 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 12);
            case 13 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 13);
            case 14 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 14);
            case 15 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 15);
            case 16 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 16);
            case 17 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 17);
            case 18 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 18);
            case 19 -> new MultiCaseSuspendLambda(($this), $completion, (byte) 19);
            // Any selector outside 0 to 19 becomes 20 in the copy, which still reaches the default
            // body in invoke and invokeSuspend.
            default -> new MultiCaseSuspendLambda(($this), $completion, (byte) 20);
        };
    }

    /**
     * p1 is cast to the type the case expects and p2 to the continuation, then a fresh copy runs
     * invokeSuspend with the unit value. Cases 0, 3, 7, 14 and 19 return what invokeSuspend
     * returns, so case 0 yields null. All other cases drop that value and return the unit value,
     * so a null from case 13 never reaches the caller.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch ($c) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                return ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // p1 is cast to the same type case 3 of invokeSuspend casts $this to, though the
                // copy ignores p1 and returns its own $this.
                dramerex.ba1 adResult = (dramerex.ba1) p1;
                Continuation continuation = (Continuation) p2;
                return ((MultiCaseSuspendLambda) create(continuation, adResult)).invokeSuspend(unit);
            }
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                dramerex.a70 adCache = (dramerex.a70) p1;
                Continuation continuation = (Continuation) p2;
                return ((MultiCaseSuspendLambda) create(continuation, adCache)).invokeSuspend(unit);
            }
            case 8: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 12: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                dramerex.qi fetchResult = (dramerex.qi) p1;
                Continuation continuation = (Continuation) p2;
                return ((MultiCaseSuspendLambda) create(continuation, fetchResult)).invokeSuspend(unit);
            }
            case 15: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 18: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 19: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                return ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) p1;
                Continuation continuation = (Continuation) p2;
                ((MultiCaseSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Both start null: case 16 leaves cookieManager null for the excluded uids, and cases 13
        // and 19 return outcome as null when their guard fails.
        CookieManager cookieManager = null;
        Object outcome = null;
        switch ($c) {
            case 0: {
                // Every case first hands result to throwOnFailure, before it touches $this or any
                // shared state.
                ResultUtils.throwOnFailure(result);
                // The widget list loader that stood here runs in ActivityMain.loadWidgetList().
                return null;
            }
            case 1: {
                ResultUtils.throwOnFailure(result);
                ((dramerex.b30) this.$this).c();
                return UnitValue.INSTANCE;
            }
            case 2: {
                ResultUtils.throwOnFailure(result);
                // The launch needs an exact match: with the default count of 3, a shake count of 3
                // launches the action while 2 or 4 does not. A null session skips everything and
                // still returns unit.
                dramerex.b43 shakeDetector = (dramerex.b43) this.$this;
                dramerex.w81 inspectorSession = shakeDetector.i;
                if (inspectorSession != null) {
                    int shakeCount = shakeDetector.h;
                    dramerex.jr0 settingsStore = inspectorSession.i;
                    if (shakeCount == ((Number) settingsStore.a("gads:inspector:shake_count",
                            SdkHelpers.flagDefault(settingsStore, "gads:inspector:shake_count", 3), dramerex.ao.a$18)).intValue()) {
                        CoroutineScope scope = inspectorSession.d;
                        dramerex.d81 inspectorAction = new dramerex.d81(inspectorSession, null, (byte) 1);
                        LaunchContext launchContext = LaunchContext.INSTANCE;
                        // The d81 action built with byte 1 is wrapped in sj and launched in the
                        // session's own scope d; nothing from that launch is used here.
                        CoroutineBuilders.launch(scope, launchContext, null, new dramerex.sj(inspectorAction, null), 2);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ResultUtils.throwOnFailure(result);
                // Cases 3, 7 and 14 do no work beyond the failure check and resolve to their own
                // $this.
                return (dramerex.ba1) this.$this;
            }
            case 4: {
                ResultUtils.throwOnFailure(result);
                // Every job in g is cancelled with the same CancellationException message, in list
                // order; an empty list cancels nothing and still returns unit.
                ArrayList arrayList = ((dramerex.fb2) this.$this).g;
                if (arrayList != null) {
                    int size = arrayList.size();
                    for (int i5 = 0; i5 < size; i5++) {
                        Object obj = arrayList.get(i5);
                        ((CancellableJob) obj).cancel(new CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."));
                    }
                    return UnitValue.INSTANCE;
                }
                // A null g is reported as the uninitialized renderingJobs property; the throw that
                // follows means this path never returns normally.
                Preconditions.throwUninitialized("renderingJobs");
                throw null;
            }
            case 5: {
                ResultUtils.throwOnFailure(result);
                dramerex.sy0 adSession = (dramerex.sy0) this.$this;
                UnitValue unit;
                // The inner block takes the same monitor adSession.f again; Java monitors are
                // reentrant, so that does not block.
                synchronized (adSession.f) {
                    boolean flagValue;
                    synchronized (adSession.f) {
                        flagValue = adSession.m;
                    }
                    // The old value of i is saved before i becomes 4, and both values, with the
                    // flag m read under the lock, go to the ny0 task.
                    int previousState = adSession.i;
                    adSession.i = 4;
                    // The launch call is made while f is still held, so another thread locking f
                    // cannot observe i as 4 before this call has been made.
                    CoroutineBuilders.launch(adSession.a, null, null, new dramerex.ny0(adSession, previousState, 4, flagValue, flagValue, null), 3);
                    unit = UnitValue.INSTANCE;
                }
                return unit;
            }
            case 6: {
                ResultUtils.throwOnFailure(result);
                dramerex.gu0 sdkState = dramerex.gu0.a;
                Context application = (Application) this.$this;
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = application.getSharedPreferences("GoogleMobileAds", 0);
                int initCount = sharedPreferences.getInt("early_webview_init_count", 0);
                String profiles = "";
                // A null string from the preferences is treated like the empty default.
                String storedProfiles = sharedPreferences.getString("early_webview_init_profiles", "");
                if (storedProfiles != null) {
                    profiles = storedProfiles;
                }
                // The set always starts from Default; a blank string adds nothing, while a stored
                // value such as A,B adds A and B to it.
                Set profileSet = StringUtils.isBlank(profiles) ? SdkHelpers.setOf("Default")
                        : SetUtils.plus(SdkHelpers.setOf("Default"), (Set) CollectionUtils.toSet(StringUtils.split(profiles, new String[]{","}, 6)));
                // A stored count of 0 or a missing key skips the work; each run lowers the count
                // by one, so a count of 2 allows two runs and the third run skips.
                if (initCount > 0) {
                    AtomicBoolean atomicBoolean = dramerex.lp3.a;
                    SchedulerDispatcher defaultScheduler = SharedDispatchers.DEFAULT;
                    ExecutorProvider dispatcher = DefaultDispatcher.instance;
                    ExecutorProvider executorProvider;
                    if (dispatcher != null) {
                        executorProvider = dispatcher;
                    } else {
                        executorProvider = null;
                    }
                    Executor executor;
                    // The executor comes from DefaultDispatcher.instance when that instance exists
                    // and returns a non-null executor; otherwise the dispatcher is wrapped in a
                    // new DispatcherExecutor.
                    if (executorProvider == null || (executor = executorProvider.getExecutor()) == null) {
                        executor = new DispatcherExecutor(dispatcher);
                    }
                    dramerex.lp3.a(application, executor, true, profileSet, null);
                    // The count is written only after lp3.a returns, so if that call throws the
                    // count stays as it was; apply updates memory at once and writes to disk in
                    // the background.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("early_webview_init_count", initCount - 1);
                    edit.apply();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                ResultUtils.throwOnFailure(result);
                return (dramerex.a70) this.$this;
            }
            case 8: {
                ResultUtils.throwOnFailure(result);
                dramerex.i80 installerChecker = (dramerex.i80) this.$this;
                Context context2 = installerChecker.a;
                // Binding is tried only while e is still null, and only for an installer that is
                // found and differs from this app's own package name.
                if (installerChecker.e == null) {
                    String findInstaller = InstallerUtils.findInstaller(context2);
                    if (findInstaller != null && !findInstaller.equals(context2.getPackageName())) {
                        InstallerUtils.bind(context2, findInstaller, installerChecker);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                ResultUtils.throwOnFailure(result);
                dramerex.of1 testConfig = (dramerex.of1) this.$this;
                DeviceMatcher deviceMatcher = testConfig.p.a();
                Context context2 = testConfig.a;
                // A matching test device gets a confirmation log; any other device gets a log line
                // with its device id embedded in a setTestDeviceIds hint.
                if (deviceMatcher.matches(context2)) {
                    dramerex.mu0.a("This RequestConfiguration is configured as a test device.", null, 6);
                } else {
                    LogSink logSink = dramerex.mu0.a;
                    DeviceIdProvider deviceIdProvider = dramerex.rw0.f;
                    dramerex.mu0.a("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\""
                            + DeviceIdProvider.getDeviceId(context2) + "\")) to get test ads on this device.", null, 6);
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                ResultUtils.throwOnFailure(result);
                dramerex.i80 installerChecker = ((dramerex.k80) this.$this).c;
                // Sets flag f to true before the same installer lookup and binding as case 8; the
                // previous flag value is discarded.
                installerChecker.f.getAndSet(true);
                Context context2 = installerChecker.a;
                if (installerChecker.e == null) {
                    String findInstaller = InstallerUtils.findInstaller(context2);
                    if (findInstaller != null && !findInstaller.equals(context2.getPackageName())) {
                        InstallerUtils.bind(context2, findInstaller, installerChecker);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                ResultUtils.throwOnFailure(result);
                ((androidx.activity.a) this.$this).finish();
                return UnitValue.INSTANCE;
            }
            case 12: {
                ResultUtils.throwOnFailure(result);
                dramerex.nr0 flickDetector = (dramerex.nr0) this.$this;
                dramerex.w81 inspectorSession = flickDetector.m;
                if (inspectorSession != null) {
                    int flickCount = flickDetector.j;
                    dramerex.jr0 settingsStore = inspectorSession.i;
                    // Same exact-match rule as case 2 but for the flick count, with a default of 2
                    // and the d81 action built with byte 0; 2 flicks launch with the default, 3 do
                    // not.
                    if (flickCount == ((Number) settingsStore.a("gads:inspector:flick_count",
                            SdkHelpers.flagDefault(settingsStore, "gads:inspector:flick_count", 2), dramerex.ao.a$18)).intValue()) {
                        CoroutineScope scope = inspectorSession.d;
                        dramerex.d81 inspectorAction = new dramerex.d81(inspectorSession, null, (byte) 0);
                        LaunchContext launchContext = LaunchContext.INSTANCE;
                        CoroutineBuilders.launch(scope, launchContext, null, new dramerex.sj(inspectorAction, null), 2);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                ResultUtils.throwOnFailure(result);
                Context context2 = ((dramerex.x52) this.$this).c;
                // The initialized flag on the static Initializers.state gates the whole setup
                // below.
                InitState initState = Initializers.state;
                Context applicationContext = context2.getApplicationContext();
                // A null application context logs an error and returns null; a state that is
                // already initialized skips the setup and returns unit.
                if (applicationContext != null) {
                    if (!initState.initialized) {
                        // The flag is set before any setup step, so a later run skips the setup
                        // even if a step below threw, and that step is not retried.
                        initState.initialized = true;
                        // sensorHub.d gets an si0 built on a Handler for the current thread's
                        // looper, the application context and a new TimeSource.
                        dramerex.p72 sensorHub = dramerex.p72.a();
                        TimeSource timeSource = new TimeSource((byte) 24);
                        Handler handler = new Handler();
                        sensorHub.d = new dramerex.si0(handler, applicationContext, timeSource, sensorHub);
                        dramerex.i6 activityCallbacks = dramerex.i6.d;
                        // Lifecycle callbacks can be registered only on an Application, so both
                        // registrations below are skipped for any other context type.
                        boolean isApplication = applicationContext instanceof Application;
                        if (isApplication) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(activityCallbacks);
                        }
                        // xv.a_4 takes the application context of the application context and
                        // falls back to the context itself when that is null.
                        if ((dramerex.xv.a_4 = applicationContext.getApplicationContext()) == null) {
                            dramerex.xv.a_4 = applicationContext;
                        }
                        dramerex.xv.b = 0;
                        ExecutorService executorService = dramerex.c72.a;
                        // Density, the window manager and a cleared c are stored on c72 before a
                        // ScreenUpdateTask is submitted to c72's executor.
                        dramerex.c72.f = applicationContext.getResources().getDisplayMetrics().density;
                        dramerex.c72.b = (WindowManager) applicationContext.getSystemService("window");
                        dramerex.c72.c = null;
                        dramerex.c72.a.submit(new ScreenUpdateTask((byte) 2));
                        DisplayManager displayManager = (DisplayManager) applicationContext.getSystemService("display");
                        if (displayManager != null) {
                            DisplayChangeListener displayChangeListener = dramerex.c72.d;
                            // A listener still held in c72.d is unregistered first, so it is not
                            // left registered next to the new one stored in d.
                            if (displayChangeListener != null) {
                                displayManager.unregisterDisplayListener(displayChangeListener);
                                dramerex.c72.d = null;
                            }
                            // A null handler makes the display listener run on the calling
                            // thread's looper.
                            displayManager.registerDisplayListener(dramerex.c72.d = new DisplayChangeListener(), null);
                        }
                        // One receiver is registered for HDMI audio plug changes; a second,
                        // registered later, handles screen off and screen on.
                        IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                        applicationContext.registerReceiver(new ScreenReceiver((byte) 2), hdmiFilter);
                        dramerex.ib1.b.a = applicationContext.getApplicationContext();
                        dramerex.p adsLifecycle = dramerex.p.f;
                        // The c flag keeps the observer d from being registered twice. Before c is
                        // set, d is linked back to adsLifecycle, its a is set to true, its b is
                        // filled from a(), and that b is copied into adsLifecycle.e.
                        if (!adsLifecycle.c) {
                            dramerex.zj lifecycleObserver = adsLifecycle.d;
                            if (isApplication) {
                                ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleObserver);
                            }
                            dramerex.zj lifecycleObserver2 = adsLifecycle.d;
                            lifecycleObserver2.c = adsLifecycle;
                            lifecycleObserver2.a = true;
                            lifecycleObserver2.b = lifecycleObserver2.a();
                            adsLifecycle.e = adsLifecycle.d.b;
                            adsLifecycle.c = true;
                        }
                        // Only a WeakReference to the context is kept in w13.d.
                        dramerex.w13.d.a = new WeakReference<>(applicationContext);
                        IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                        screenFilter.addAction("android.intent.action.SCREEN_ON");
                        applicationContext.registerReceiver(new ScreenReceiver((byte) 1), screenFilter);
                        // A single-thread executor runs the qj3 task once; calling shutdown right
                        // after execute still lets that queued task finish, and then the thread
                        // ends.
                        ExecutorService oneTaskExecutor = Executors.newSingleThreadExecutor();
                        oneTaskExecutor.execute(new dramerex.qj3(applicationContext, (byte) 3));
                        oneTaskExecutor.shutdown();
                    }
                    outcome = UnitValue.INSTANCE;
                } else {
                    // outcome stays null here, so this body returns null instead of unit.
                    ErrorLogger.error("Application Context cannot be null");
                }
                return outcome;
            }
            case 14: {
                ResultUtils.throwOnFailure(result);
                return (dramerex.qi) this.$this;
            }
            case 15: {
                ResultUtils.throwOnFailure(result);
                ((dramerex.et0) this.$this).a$1(3);
                return UnitValue.INSTANCE;
            }
            case 16: {
                ResultUtils.throwOnFailure(result);
                dramerex.fz cookieConfigurator2 = (dramerex.fz) this.$this;
                // getClass on i throws a NullPointerException if i is null, before the uid check
                // runs.
                cookieConfigurator2.i.getClass();
                int myUid = android.os.Process.myUid();
                // No CookieManager for root and system service uids.
                if (!(myUid == 0 || myUid == 1000 || myUid == 1001 || myUid == 1002 || myUid == 1027)) {
                    cookieManager = CookieManager.getInstance();
                }
                // For an excluded uid such as 1000, cookieManager keeps its initial null, so C is
                // set to null rather than left unchanged.
                cookieConfigurator2.C = cookieManager;
                return UnitValue.INSTANCE;
            }
            case 17: {
                ResultUtils.throwOnFailure(result);
                dramerex.zg2.a((dramerex.zg2) this.$this);
                return UnitValue.INSTANCE;
            }
            case 18: {
                ResultUtils.throwOnFailure(result);
                dramerex.yz0 adViewHider = (dramerex.yz0) this.$this;
                // When b.d yields no view, nothing is hidden, but h on c is still reset to false.
                View adView = (dramerex.tx0) adViewHider.b.d.get();
                if (adView != null) {
                    // 8 is View.GONE, so the view is hidden and takes no layout space.
                    adView.setVisibility(8);
                }
                adViewHider.c.h.getAndSet(false);
                return UnitValue.INSTANCE;
            }
            case 19: {
                ResultUtils.throwOnFailure(result);
                dramerex.c92 adContainer = (dramerex.c92) this.$this;
                // With no R, the body changes nothing and returns null.
                dramerex.sq3 containerLayout = adContainer.R;
                if (containerLayout != null) {
                    // Before any view is added, n on the value held by H is set to false.
                    ViewGroup viewGroup = containerLayout.c;
                    ((dramerex.tx0) adContainer.H.getValue()).n.set(false);
                    // g() is added to the layout's view group only if it is not already a child
                    // there, so running this case twice does not add it twice; b and a of the
                    // layout are passed along to addView.
                    if (viewGroup.indexOfChild(adContainer.g()) == -1) {
                        viewGroup.addView(adContainer.g(), containerLayout.b, containerLayout.a);
                    }
                    outcome = UnitValue.INSTANCE;
                }
                return outcome;
            }
            default: {
                // Any $c outside 0 to 19 lands here and calls a on the dr0 held in $this.
                ResultUtils.throwOnFailure(result);
                ((dramerex.dr0) this.$this).a();
                return UnitValue.INSTANCE;
            }
        }
    }
}
