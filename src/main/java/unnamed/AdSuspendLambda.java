/*
 * Runs one of twenty-seven small two-argument coroutine bodies, selected by index, that act on ad
 * views, web views, ad layouts, a file cache, a database and a lifecycle. A caller invokes the
 * object with a receiver and a completion. invoke builds a fresh copy bound to that completion and
 * at once calls invokeSuspend on it with the unit value. create makes the same kind of copy: it
 * carries input over and sets state either to the call's receiver or to the captured state,
 * depending on the body. invokeSuspend then switches on index, checks the resume value and runs
 * the body, reading the values the body needs from state and input.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.webkit.WebViewCompat;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdSuspendLambda extends FunctionBase implements SuspendFunction {
    /**
     * Selects the body that create, invoke and invokeSuspend run. Values 0 to 25 each have their
     * own case, and any other value falls to the last body, which create and invoke rebuild with
     * index 26.
     */
    public final byte index;
    /**
     * Holds either a value captured when the lambda was built (a view, lock, layout or similar) or
     * the receiver of the current call (a scope, database, web view, map or frame state). It is
     * not final, so create and invoke can fill it in after construction; the two-argument
     * constructor leaves it null until they do.
     */
    public Object state;
    /**
     * The second captured value, passed unchanged into every copy that create and invoke build.
     */
    public final Object input;

    /**
     * Returns a new instance for the same index, bound to completion. For indices 0 to 4, 14, 15,
     * 18, 20, 23 and the last body, the argument obj becomes the new state. Every other index
     * ignores obj and copies this.state, because those bodies need only their captured values. For
     * example, index 6 produces an instance whose state is this.state and whose input is
     * this.input.
     */
    @Override
    public final Continuation create(Continuation completion, Object obj) {
        byte index = this.index;
        Object input = this.input;
        switch (index) {
            case 0:
                AdSuspendLambda lambda0 = new AdSuspendLambda((CounterState) input, completion, (byte) 0);
                lambda0.state = obj;
                return lambda0;
            case 1:
                AdSuspendLambda lambda22 = new AdSuspendLambda((LifecycleCoroutineScopeImpl) input, completion, (byte) 1);
                lambda22.state = obj;
                return lambda22;
            case 2:
                AdSuspendLambda lambda23 = new AdSuspendLambda((ThrowingTask) input, completion, (byte) 2);
                lambda23.state = obj;
                return lambda23;
            case 3:
                AdSuspendLambda lambda3 = new AdSuspendLambda((SuspendFunction) input, completion, (byte) 3);
                lambda3.state = obj;
                return lambda3;
            case 4:
                AdSuspendLambda lambda4 = new AdSuspendLambda((Set) input, completion, (byte) 4);
                lambda4.state = obj;
                return lambda4;
            case 5:
                return new AdSuspendLambda((AdView) this.state, (AdViewHolder) input, completion, (byte) 5);
            case 6:
                return new AdSuspendLambda((dramerex.tx0) this.state, (dramerex.b01) input, completion, (byte) 6);
            case 7:
                return new AdSuspendLambda((dramerex.i82) this.state, (dramerex.m6) input, completion, (byte) 7);
            case 8:
                return new AdSuspendLambda(completion, (dramerex.ih0) this.state, (Spec) input, (byte) 8);
            case 9:
                return new AdSuspendLambda((ViewParent) this.state, (dramerex.c92) input, completion, (byte) 9);
            case 10:
                return new AdSuspendLambda(completion, (dramerex.ih0) this.state, (String) input, (byte) 10);
            case 11:
                return new AdSuspendLambda(completion, (dramerex.ih0) this.state, (Payload) input, (byte) 11);
            case 12:
                return new AdSuspendLambda((dramerex.iw1) this.state, (dramerex.ew1) input, completion, (byte) 12);
            case 13:
                return new AdSuspendLambda((dramerex.tx0) this.state, (Toolbar) input, completion, (byte) 13);
            case 14:
                AdSuspendLambda lambda14 = new AdSuspendLambda((dramerex.n42) input, completion, (byte) 14);
                lambda14.state = obj;
                return lambda14;
            case 15:
                AdSuspendLambda lambda15 = new AdSuspendLambda((dramerex.hr1) input, completion, (byte) 15);
                lambda15.state = obj;
                return lambda15;
            case 16:
                return new AdSuspendLambda((dramerex.pk3) this.state, (Context) input, completion, (byte) 16);
            case 17:
                return new AdSuspendLambda((dramerex.tx0) this.state, (Executor) input, completion, (byte) 17);
            case 18:
                AdSuspendLambda lambda18 = new AdSuspendLambda((AdRequest) input, completion, (byte) 18);
                lambda18.state = obj;
                return lambda18;
            case 19:
                return new AdSuspendLambda((JsonObject) this.state, (dramerex.it1) input, completion, (byte) 19);
            case 20:
                AdSuspendLambda lambda20 = new AdSuspendLambda((dramerex.zs3) input, completion, (byte) 20);
                lambda20.state = obj;
                return lambda20;
            case 21:
                return new AdSuspendLambda(completion, (dramerex.ih0) this.state, (AdRenderer) input, (byte) 21);
            case 22:
                return new AdSuspendLambda((dramerex.x43) this.state, (dramerex.tx0) input, completion, (byte) 22);
            case 23:
                AdSuspendLambda lambda25 = new AdSuspendLambda((dramerex.ed0) input, completion, (byte) 23);
                lambda25.state = obj;
                return lambda25;
            case 24:
                return new AdSuspendLambda((dramerex.dq2) this.state, (AdRequestData) input, completion, (byte) 24);
            case 25:
                return new AdSuspendLambda((dramerex.pe2) this.state, (String) input, completion, (byte) 25);
            default:
                AdSuspendLambda lambda27 = new AdSuspendLambda((dramerex.hv) input, completion, (byte) 26);
                lambda27.state = obj;
                return lambda27;
        }
    }

    /**
     * Starts the body for one call by building a fresh instance and running invokeSuspend on it
     * with the unit value. Indices 0, 3, 4, 7, 9, 13, 17, 23 and 25 return the body's result. The
     * others discard it and return the unit value, so for those indices callers only see side
     * effects.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte index = this.index;
        Object input = this.input;
        UnitValue unit = UnitValue.INSTANCE;
        switch (index) {
            case 0: {
                CounterState counterState = (CounterState) p1;
                // The receiver of the call becomes state, so the body compares the state passed in
                // now with the captured input.
                return ((AdSuspendLambda) create((Continuation) p2, counterState)).invokeSuspend(unit);
            }
            case 1: {
                // The scope receiver is stored as state so the body can reach its job if the
                // lifecycle check fails.
                CoroutineScope scope = (CoroutineScope) p1;
                ((AdSuspendLambda) create((Continuation) p2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) p1;
                ((AdSuspendLambda) create((Continuation) p2, scope)).invokeSuspend(unit);
                throw null;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) p1;
                return ((AdSuspendLambda) create((Continuation) p2, scope)).invokeSuspend(unit);
            }
            case 4: {
                AdMap adMap = (AdMap) p1;
                return ((AdSuspendLambda) create((Continuation) p2, adMap)).invokeSuspend(unit);
            }
            case 5: {
                // The scope argument is not used here. These bodies work only on the captured
                // state and input, so the copy is built directly without going through create.
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda((AdView) this.state, (AdViewHolder) input, completion, (byte) 5).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda((dramerex.tx0) this.state, (dramerex.b01) input, completion, (byte) 6).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                return new AdSuspendLambda((dramerex.i82) this.state, (dramerex.m6) input, completion, (byte) 7).invokeSuspend(unit);
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda(completion, (dramerex.ih0) this.state, (Spec) input, (byte) 8).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                return new AdSuspendLambda((ViewParent) this.state, (dramerex.c92) input, completion, (byte) 9).invokeSuspend(unit);
            }
            case 10: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda(completion, (dramerex.ih0) this.state, (String) input, (byte) 10).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda(completion, (dramerex.ih0) this.state, (Payload) input, (byte) 11).invokeSuspend(unit);
                return unit;
            }
            case 12: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda((dramerex.iw1) this.state, (dramerex.ew1) input, completion, (byte) 12).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                return new AdSuspendLambda((dramerex.tx0) this.state, (Toolbar) input, completion, (byte) 13).invokeSuspend(unit);
            }
            case 14: {
                // The database passed to this call is placed in state before the body runs, which
                // is the same thing create does for this index.
                SQLiteDatabase database = (SQLiteDatabase) p1;
                Continuation completion = (Continuation) p2;
                AdSuspendLambda lambda14 = new AdSuspendLambda((dramerex.n42) input, completion, (byte) 14);
                lambda14.state = database;
                lambda14.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                // For this index and for 18, 20 and the last body, the receiver is a web view that
                // the body updates. Storing it as state binds the captured input to that view for
                // this call only.
                dramerex.tx0 adWebView = (dramerex.tx0) p1;
                Continuation completion = (Continuation) p2;
                AdSuspendLambda lambda15 = new AdSuspendLambda((dramerex.hr1) input, completion, (byte) 15);
                lambda15.state = adWebView;
                lambda15.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda((dramerex.pk3) this.state, (Context) input, completion, (byte) 16).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                return new AdSuspendLambda((dramerex.tx0) this.state, (Executor) input, completion, (byte) 17).invokeSuspend(unit);
            }
            case 18: {
                dramerex.tx0 adWebView = (dramerex.tx0) p1;
                Continuation completion = (Continuation) p2;
                AdSuspendLambda lambda18 = new AdSuspendLambda((AdRequest) input, completion, (byte) 18);
                lambda18.state = adWebView;
                lambda18.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda((JsonObject) this.state, (dramerex.it1) input, completion, (byte) 19).invokeSuspend(unit);
                return unit;
            }
            case 20: {
                dramerex.tx0 adWebView = (dramerex.tx0) p1;
                Continuation completion = (Continuation) p2;
                AdSuspendLambda lambda20 = new AdSuspendLambda((dramerex.zs3) input, completion, (byte) 20);
                lambda20.state = adWebView;
                lambda20.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda(completion, (dramerex.ih0) this.state, (AdRenderer) input, (byte) 21).invokeSuspend(unit);
                return unit;
            }
            case 22: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda((dramerex.x43) this.state, (dramerex.tx0) input, completion, (byte) 22).invokeSuspend(unit);
                return unit;
            }
            case 23: {
                // The receiver is kept as state because the body builds its result around it. The
                // body's return value is passed back to the caller instead of the unit value.
                dramerex.od1 frameState = (dramerex.od1) p1;
                Continuation completion = (Continuation) p2;
                AdSuspendLambda lambda23 = new AdSuspendLambda((dramerex.ed0) input, completion, (byte) 23);
                lambda23.state = frameState;
                return lambda23.invokeSuspend(unit);
            }
            case 24: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                new AdSuspendLambda((dramerex.dq2) this.state, (AdRequestData) input, completion, (byte) 24).invokeSuspend(unit);
                return unit;
            }
            case 25: {
                CoroutineScope scope = (CoroutineScope) p1;
                Continuation completion = (Continuation) p2;
                return new AdSuspendLambda((dramerex.pe2) this.state, (String) input, completion, (byte) 25).invokeSuspend(unit);
            }
            default: {
                dramerex.tx0 adWebView = (dramerex.tx0) p1;
                Continuation completion = (Continuation) p2;
                AdSuspendLambda lambda26 = new AdSuspendLambda((dramerex.hv) input, completion, (byte) 26);
                lambda26.state = adWebView;
                lambda26.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Every body first calls throwOnFailure on the resume value, so a failed result is rethrown
     * before any work is done. Any throwable raised in a body leaves through the outer catch,
     * where sneakyThrow rethrows it unchanged and unwrapped.
     */
    @Override
    public final Object invokeSuspend(Object p1) {
        try {
            byte index = this.index;
            boolean flag = true;
            int i = 0;
            switch (index) {
                case 0: {
                    ResultUtils.throwOnFailure(p1);
                    CounterState current = (CounterState) this.state;
                    // Returns true only when the current state is a Sentinel whose value does not
                    // exceed the captured counter's value. For example, a sentinel with value 3
                    // against input 5 gives true; a sentinel with value 7 against input 5, or any
                    // non-sentinel, gives false.
                    return !(current instanceof Sentinel) || current.value > ((CounterState) this.input).value ? false : flag;
                }
                case 1: {
                    ResultUtils.throwOnFailure(p1);
                    CoroutineScope scope = (CoroutineScope) this.state;
                    LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) this.input;
                    androidx.lifecycle.a lifecycle = lifecycleScope.a;
                    // If the lifecycle state is at least INITIALIZED, the scope is handed to the
                    // lifecycle. Otherwise the job found in the scope's context is cancelled. If
                    // the context has no job, nothing is cancelled.
                    if (lifecycle.c.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.a(lifecycleScope);
                    } else {
                        CancellableJob job = (CancellableJob) scope.getCoroutineContext().get(CoroutineKeys.JOB);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    ResultUtils.throwOnFailure(p1);
                    CoroutineScope scope = (CoroutineScope) this.state;
                    throw null;
                }
                case 3: {
                    ResultUtils.throwOnFailure(p1);
                    // The interceptor must be present in the scope's context. The getClass call
                    // throws a NullPointerException when it is missing, before anything is
                    // launched.
                    ContextElement element = ((CoroutineScope) this.state).getCoroutineContext().get(InterceptorKey.INTERCEPTOR);
                    element.getClass();
                    ContextInterceptor interceptor = (ContextInterceptor) element;
                    CompletableResult deferred = new CompletableResult();
                    RootScope rootScope = RootScope.INSTANCE;
                    StartMode start = StartMode.UNDISPATCHED;
                    SuspendFunction suspendFunction3 = (SuspendFunction) this.input;
                    // Starts the captured function undispatched on the interceptor, writing its
                    // outcome into deferred. Work that does not suspend can therefore finish
                    // before the loop below is reached.
                    CoroutineLaunchers.launch(rootScope, interceptor, start, new LaunchLambda(deferred, suspendFunction3, null, (byte) 8));
                    // Blocks the current thread until the launched block has produced its result.
                    Object value;
                    while (!deferred.isCompleted()) {
                        try {
                            // Runs a blocking wait on the same interceptor that completes with
                            // deferred's value.
                            value = BlockingRunner.runBlocking(interceptor, new BlockingLambda(deferred, null, (byte) 0));
                        } catch (Exception e2) {
                            // An interrupted wait is retried instead of ending the body. Every
                            // other exception propagates.
                            if (e2 instanceof InterruptedException) {
                                continue;
                            }
                            throw e2;
                        }
                        return value;
                    }
                    value = deferred.getCompleted();
                    return value;
                }
                case 4: {
                    ResultUtils.throwOnFailure(p1);
                    AdMap response = (AdMap) this.state;
                    // Collects the name of every key in the response map, in iteration order, into
                    // result.
                    Iterable iterable = response.asMap().keySet();
                    Iterable keyEntries = iterable;
                    ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(keyEntries));
                    for (Object item : keyEntries) {
                        result.add(((Entry) item).name);
                    }
                    Set requiredKeys = (Set) this.input;
                    // An identity comparison: when the required set is this particular registry
                    // object, the answer is true without looking at the names.
                    if (requiredKeys == CallbackRegistry.registry) {
                        return true;
                    }
                    Iterable required = requiredKeys;
                    // Returns true as soon as one required name is missing from result, and false
                    // when every name is present or the required collection is empty. For example,
                    // with names [a, b] and required {a, c}: a is found, so the loop continues; c
                    // is missing, so the body returns true.
                    if (!(required instanceof Collection) || !((Collection) required).isEmpty()) {
                        Iterator iterator = required.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return false;
                            }
                        } while (result.contains((String) iterator.next()));
                        return true;
                    }
                    return false;
                }
                case 5: {
                    ResultUtils.throwOnFailure(p1);
                    AdView adView = (AdView) this.state;
                    AdViewHolder ad = (AdViewHolder) this.input;
                    int adViewConstant = AdView.d;
                    // Only an Activity context is used for the call further down; any other
                    // context type skips it.
                    Context context = adView.getContext();
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    // Existing children are removed and the new holder is stored before the
                    // holder's view is attached, so the ad view shows only this ad.
                    adView.removeAllViews();
                    adView.a = ad;
                    dramerex.ru2 nativeAdView = (dramerex.ru2) ad;
                    View nativeAdView2 = nativeAdView.c;
                    // The frame state is read through a with the given message, and the result of
                    // its l() becomes adView.b before adView.b() runs.
                    adView.b = ((dramerex.od1) nativeAdView.e.u.a("The backing field has not yet been initialized.")).l();
                    adView.b();
                    if (activity != null) {
                        ((dramerex.g0) ((dramerex.db0) dramerex.gu0.a()).E.get()).a$1(activity, 4);
                    }
                    ViewParent viewParent = nativeAdView2.getParent();
                    // Android's addView throws an IllegalStateException for a child that already
                    // has a parent. A view still attached elsewhere is therefore logged with its
                    // response source and detached first.
                    if (viewParent instanceof ViewGroup) {
                        String str = ((dramerex.yu) ad).a_3().getResponseInfo().b();
                        LogConfig logConfig = dramerex.mu0.a;
                        dramerex.mu0.c("Banner view provided from " + str + " already has a parent view. Removing its old parent.", null);
                        ((ViewGroup) viewParent).removeView(nativeAdView2);
                    }
                    adView.addView(nativeAdView2);
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    ResultUtils.throwOnFailure(p1);
                    View adWebView = (dramerex.tx0) this.state;
                    // 8 is View.GONE, so the view is hidden before it is taken out of any window.
                    adWebView.setVisibility(8);
                    dramerex.b01 omidValidator = (dramerex.b01) this.input;
                    ViewManager appWindowManager = (WindowManager) omidValidator.b.a.get();
                    ValidatorView validatorView = (ValidatorView) ((dramerex.jp0) omidValidator.c.get()).c.get();
                    Context context;
                    View view;
                    // The activity window manager is only found when the validator view exists and
                    // has an Activity context. In every other case only the application window
                    // manager is tried.
                    if (validatorView != null && (view = ((dramerex.ew1) validatorView).c()) != null) {
                        context = view.getContext();
                    } else {
                        context = null;
                    }
                    Context activity = context instanceof Activity ? (Activity) context : null;
                    ViewManager activityWindowManager;
                    if (activity != null) {
                        activityWindowManager = (WindowManager) activity.getSystemService(WindowManager.class);
                    } else {
                        activityWindowManager = null;
                    }
                    // Removal is attempted only while the view is attached to a window, meaning it
                    // has a window token. Otherwise a failure message is logged and nothing is
                    // removed.
                    if (adWebView.getWindowToken() != null) {
                        if (appWindowManager != null) {
                            appWindowManager.removeView(adWebView);
                        }
                        if (activityWindowManager != null) {
                            activityWindowManager.removeView(adWebView);
                        }
                    } else {
                        dramerex.zi3.a(6, "Failed to remove validator from WindowManager", null);
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.x52 omidTracker = ((dramerex.i82) this.state).f;
                    dramerex.m6 events = (dramerex.m6) this.input;
                    // Both getClass calls throw a NullPointerException early if the tracker or the
                    // events object is null.
                    omidTracker.getClass();
                    events.getClass();
                    dramerex.ci3 f = omidTracker.f;
                    dramerex.m52 omidEventTask = new dramerex.m52(events, (byte) 0);
                    f.getClass();
                    try {
                        omidEventTask.invoke();
                        return UnitValue.INSTANCE;
                    } catch (Exception e3) {
                        f.a("FinishOmidSession", (Throwable) e3);
                        return null;
                    }
                }
                case 8: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.ih0 lock = (dramerex.ih0) this.state;
                    // Waits until the current holder of the lock releases it.
                    synchronized (lock) {
                    }
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    ResultUtils.throwOnFailure(p1);
                    // The container's view is detached from this parent before the container is
                    // rebuilt. The rebuild uses the context from M.b(), or falls back to the
                    // container's own a when that is null.
                    ViewGroup viewGroup = (ViewGroup) (ViewParent) this.state;
                    dramerex.c92 adContainer = (dramerex.c92) this.input;
                    viewGroup.removeView(adContainer.g());
                    Context context2 = adContainer.M.b();
                    return adContainer.a(context2 == null ? adContainer.a : context2);
                }
                case 10: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.ih0 lock = (dramerex.ih0) this.state;
                    // Waits until the current holder of the lock releases it.
                    synchronized (lock) {
                    }
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.ih0 lock = (dramerex.ih0) this.state;
                    // Waits until the current holder of the lock releases it.
                    synchronized (lock) {
                    }
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.iw1 adLayout = (dramerex.iw1) this.state;
                    dramerex.ew1 adRenderer = (dramerex.ew1) this.input;
                    // The attribution object is read from the layout's JSON. A missing JSON object
                    // or a failed lookup both leave attribution null.
                    JsonObject jsonObject = adLayout.h;
                    dramerex.it1 watermarkHolder = adLayout.c;
                    JsonObject attribution;
                    if (jsonObject != null) {
                        try {
                            attribution = jsonObject.getJsonObject("attribution");
                        } catch (Exception e4) {
                            attribution = null;
                        }
                    } else {
                        attribution = null;
                    }
                    // Publisher-provided attribution layout, used only when publisher rendering is allowed.
                    ViewGroup attributionLayout = null;
                    if (attribution != null) {
                        boolean allowPublisherRendering;
                        try {
                            // A missing or non-boolean flag counts as false, so the publisher
                            // layout is used only when the flag is explicitly true.
                            allowPublisherRendering = attribution.getElement("allow_pub_rendering").asBoolean();
                        } catch (Exception e) {
                            allowPublisherRendering = false;
                        }
                        if (allowPublisherRendering) {
                            // The publisher layout is the renderer's view registered under 3011,
                            // and it is used only when it is an AdChoicesLayout.
                            View internalView = adRenderer.b("3011");
                            if (internalView instanceof AdChoicesLayout) {
                                attributionLayout = (AdChoicesLayout) internalView;
                            }
                        }
                    }
                    // i becomes 1 when a publisher layout exists. From here on, i = 0 means the
                    // placement rules are applied and the icon goes into a new wrapper; i = 1
                    // means the icon goes into the publisher layout.
                    if (attributionLayout != null) {
                        i = 1;
                    }
                    View internalView2 = adRenderer.c();
                    Context obj4 = internalView2 != null ? internalView2.getContext() : null;
                    // The icon is placed only when the renderer has a view with a context. Without
                    // one, this section is skipped and the work continues with view 3010.
                    if (obj4 != null) {
                        // -2 is WRAP_CONTENT, so the icon keeps its own size and is positioned
                        // only by the rules below.
                        RelativeLayout.LayoutParams choicesParams = new RelativeLayout.LayoutParams(-2, -2);
                        View adChoicesView = watermarkHolder.t;
                        if (adChoicesView != null) {
                            if (i == 0) {
                                AdChoicesPlacement placement = watermarkHolder.u;
                                if (placement != null) {
                                    // The placement maps to a corner via RelativeLayout rules: 1
                                    // aligns to the parent's top and left (10, 9), 2 to the bottom
                                    // and left (12, 9), 3 to the bottom and right (12, 11), and 4
                                    // to the top and right (10, 11). Any other mapping adds no
                                    // rule.
                                    switch (PlacementSwitchMap.ORDINALS[placement.ordinal()]) {
                                        case 1:
                                            choicesParams.addRule(10);
                                            choicesParams.addRule(9);
                                            break;
                                        case 2:
                                            choicesParams.addRule(12);
                                            choicesParams.addRule(9);
                                            break;
                                        case 3:
                                            choicesParams.addRule(12);
                                            choicesParams.addRule(11);
                                            break;
                                        case 4:
                                            choicesParams.addRule(10);
                                            choicesParams.addRule(11);
                                            break;
                                        default:
                                            break;
                                    }
                                    // The params are set only when a placement exists. An existing
                                    // icon with no placement keeps its current layout params.
                                    adChoicesView.setLayoutParams(choicesParams);
                                }
                            }
                        } else {
                            dramerex.md1 ad4 = watermarkHolder.h;
                            if (ad4 != null) {
                                if (i == 0) {
                                    // This path has no null check on the placement, unlike the
                                    // existing-icon path above; g is dereferenced through
                                    // ordinal().
                                    AdChoicesPlacement pos = ad4.g;
                                    switch (PlacementSwitchMap.ORDINALS[pos.ordinal()]) {
                                        case 1:
                                            choicesParams.addRule(10);
                                            choicesParams.addRule(9);
                                            break;
                                        case 2:
                                            choicesParams.addRule(12);
                                            choicesParams.addRule(9);
                                            break;
                                        case 3:
                                            choicesParams.addRule(12);
                                            choicesParams.addRule(11);
                                            break;
                                        case 4:
                                            choicesParams.addRule(10);
                                            choicesParams.addRule(11);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // A new icon view is built from the context, the ad data and the
                                // computed params. It is used only when the holder has no icon
                                // view of its own.
                                View adChoicesView2 = new dramerex.l61(obj4, ad4, choicesParams);
                                dramerex.yu adResponder = adLayout.d;
                                adResponder.getClass();
                                // The content description comes from a lookup keyed by the flag
                                // name given here, with Ad Choices Icon passed as the default
                                // value.
                                String predicate2 = (String) adResponder.a("gads:ad_choices_content_description", "Ad Choices Icon", dramerex.ao.a$5);
                                adChoicesView2.setContentDescription(predicate2);
                                adChoicesView = adChoicesView2;
                            }
                        }
                        if (adChoicesView != null) {
                            // The icon is detached from any current parent first, because a view
                            // can have only one parent when it is added below.
                            ViewGroup viewGroup = (ViewGroup) adChoicesView.getParent();
                            if (viewGroup != null) {
                                viewGroup.removeView(adChoicesView);
                            }
                            if (i != 0) {
                                // The publisher layout is cleared so the icon is its only child.
                                if (attributionLayout != null) {
                                    attributionLayout.removeAllViews();
                                }
                                if (attributionLayout != null) {
                                    attributionLayout.addView(adChoicesView);
                                }
                            } else {
                                // Without a publisher layout, the icon is wrapped in a new layout
                                // that fills its parent (-1 is MATCH_PARENT) and added to the
                                // renderer's container, if the renderer has one.
                                AdChoicesLayout customAdLayout = new AdChoicesLayout(obj4);
                                customAdLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                customAdLayout.addView(adChoicesView);
                                ViewGroup adContainerView = adRenderer.d();
                                if (adContainerView != null) {
                                    adContainerView.addView(customAdLayout);
                                }
                            }
                            // After placement, the icon is registered with the renderer under
                            // 3012.
                            adRenderer.a(adChoicesView, "3012");
                        }
                    }
                    View internalView3 = adRenderer.b("3010");
                    ViewGroup vg = internalView3 instanceof ViewGroup ? (ViewGroup) internalView3 : null;
                    // A view task for the layout and the 3010 view group is launched on the
                    // layout's scope. It runs whether or not the view group exists.
                    CoroutineLaunchers.launchWithDefaults(adLayout.b, null, null, new ViewTaskLambda(adLayout, vg, null, (byte) 23), 3);
                    if (vg != null) {
                        // When adLayout.a accepts the view group, the holder's web view (if any)
                        // gets a listener bound to this renderer.
                        if (adLayout.a(vg)) {
                            dramerex.tx0 webView = watermarkHolder.j;
                            if (webView != null) {
                                webView.t = new RendererListener(adRenderer, (byte) 20);
                            }
                        } else {
                            // Otherwise the group is emptied and filled with a full-size image
                            // from the layout's drawable source. If the renderer has no view or
                            // there is no drawable, nothing is added.
                            vg.removeAllViews();
                            View container = adRenderer.c();
                            if (container != null) {
                                Context context3 = container.getContext();
                                dramerex.te1 drawable3 = adLayout.e;
                                drawable3.getClass();
                                dramerex.wf1 imageSource = drawable3.a.f;
                                Drawable drawable = imageSource != null ? imageSource.a : null;
                                if (drawable != null) {
                                    ImageView imageView = new ImageView(context3);
                                    imageView.setImageDrawable(drawable);
                                    ImageView.ScaleType scaleType = adRenderer.e();
                                    // The renderer's scale type is used when it gives one;
                                    // otherwise the default iw1.i is used.
                                    imageView.setScaleType(scaleType == null ? dramerex.iw1.i : scaleType);
                                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    vg.addView(imageView);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    ResultUtils.throwOnFailure(p1);
                    // A null URL returns null and leaves the toolbar subtitle as it was. Any other
                    // URL becomes the subtitle.
                    String status = ((dramerex.tx0) this.state).getUrl();
                    if (status == null) {
                        return null;
                    }
                    ((Toolbar) this.input).setSubtitle(status);
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    ResultUtils.throwOnFailure(p1);
                    SQLiteDatabase database = (SQLiteDatabase) this.state;
                    // Delegates all work to n42.a, passing the captured object and the database
                    // received from the call.
                    dramerex.n42.a((dramerex.n42) this.input, database);
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.tx0 status2 = (dramerex.tx0) this.state;
                    // Stores the captured object in field q of the web view's b() object. This
                    // body changes nothing else.
                    status2.b().q = (dramerex.hr1) this.input;
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.et0 status3 = (dramerex.pk3) this.state;
                    Context context4 = (Context) this.input;
                    int initializerConstant = dramerex.pk3.Y;
                    // Calls a on the captured object with the captured context. The Y constant is
                    // read but not used.
                    status3.a(context4);
                    return UnitValue.INSTANCE;
                }
                case 17: {
                    ResultUtils.throwOnFailure(p1);
                    AtomicBoolean prerenderState = dramerex.lp3.a;
                    dramerex.tx0 webView = (dramerex.tx0) this.state;
                    Executor executor = (Executor) this.input;
                    webView.getClass();
                    executor.getClass();
                    // Prerendering is tried only while the shared flag lp3.e is set. The body
                    // returns true when the prerender call was issued and false otherwise.
                    if (dramerex.lp3.e.get()) {
                        try {
                            // The result callback runs on the given executor. null is passed in
                            // place of the optional prerender parameters.
                            WebViewCompat.prerenderUrlAsync(webView, "https://googlemobileads.com/warmup", null, executor, new Callback((byte) 22));
                        } catch (Exception e5) {
                            // A thrown exception clears the shared flag, so every later call skips
                            // prerendering and returns false.
                            dramerex.lp3.e.set(false);
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                    return flag;
                }
                case 18: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.tx0 status4 = (dramerex.tx0) this.state;
                    // Stores the captured request in field p of the web view.
                    status4.p = (AdRequest) this.input;
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    ResultUtils.throwOnFailure(p1);
                    JsonObject json = (JsonObject) this.state;
                    String str = "";
                    if (json != null) {
                        try {
                            // The watermark text comes from the JSON key
                            // watermark_overlay_png_base64. A null JSON object, a missing key or a
                            // failed read leaves str as the empty string, which is then assigned
                            // to v.
                            String watermark = json.getElement("watermark_overlay_png_base64").asString();
                            watermark.getClass();
                            str = watermark;
                        } catch (Exception e6) {
                        }
                    }
                    ((dramerex.it1) this.input).v = str;
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.tx0 webView2 = (dramerex.tx0) this.state;
                    // Stores the captured object in field r of the web view's b() object.
                    webView2.b().r = (dramerex.zs3) this.input;
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.ih0 lock = (dramerex.ih0) this.state;
                    // Waits until the current holder of the lock releases it.
                    synchronized (lock) {
                    }
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    // Sets the shared atomic flag to true, then makes the captured view visible (0
                    // is View.VISIBLE).
                    ResultUtils.throwOnFailure(p1);
                    ((dramerex.x43) this.state).c.h.getAndSet(true);
                    ((dramerex.tx0) this.input).setVisibility(0);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.od1 base = (dramerex.od1) this.state;
                    dramerex.ed0 frameSource = (dramerex.ed0) this.input;
                    // Reads the current session's z slot. The result combines the receiver, that
                    // slot and the session read again through k.get().
                    dramerex.vw2 adSlot = ((dramerex.dq2) frameSource.k.get()).z;
                    if (adSlot != null) {
                        dramerex.dq2 session = (dramerex.dq2) frameSource.k.get();
                        return new dramerex.ru2(base, adSlot, session);
                    }
                    // A missing slot is reported through the uninitialized-property check named
                    // _adFrame; the throw statement after it is never reached.
                    Checks.throwUninitialized("_adFrame");
                    throw null;
                }
                case 24: {
                    // The context keys are read before the resume value is checked; each one is
                    // removed from the child scopes' contexts below.
                    CoroutineKeys jobKey = CoroutineKeys.JOB;
                    InterceptorKey dispatcherKey = InterceptorKey.DISPATCHER;
                    Callback callbackKey = dramerex.ti3.b;
                    ResultUtils.throwOnFailure(p1);
                    dramerex.dq2 status6 = (dramerex.dq2) this.state;
                    dramerex.ii stream = status6.y;
                    // When the session holds a y value, that value is used up by two launches and
                    // then cleared. When it does not, a single different task is launched.
                    if (stream != null) {
                        AdPlayer player = dramerex.rw0.f;
                        AdRequestData data = (AdRequestData) this.input;
                        CoroutineContextHolder context5 = CoroutineContextHolder.DEFAULT;
                        CoroutineContext context = getContext();
                        context5.getClass();
                        // Each launch runs in a new scope built from the default holder combined
                        // with this coroutine's context. The callback, dispatcher and job elements
                        // are removed, so the launched work does not take this coroutine's job as
                        // its own.
                        CoroutineLaunchers.launchWithDefaults(LifecycleScopes.create(CoroutineScopes.combine(context5, context).minusKey(callbackKey).minusKey(dispatcherKey).minusKey(jobKey)), null, null,
                                new dramerex.sj(null, stream, data), 3);
                        CoroutineLaunchers.launchWithDefaults(LifecycleScopes.create(CoroutineScopes.combine(context5, getContext()).minusKey(callbackKey).minusKey(dispatcherKey).minusKey(jobKey)), null, null,
                                new dramerex.lo2(stream, null, (byte) 2), 3);
                        // Clearing y means the value is handed to the launched tasks only once; a
                        // second run of this body takes the other branch.
                        status6.y = null;
                    } else {
                        AdPlayer adPlayer = dramerex.rw0.f;
                        CoroutineContextHolder scope3 = CoroutineContextHolder.DEFAULT;
                        CoroutineContext context6 = getContext();
                        scope3.getClass();
                        // Launches the task that receives the session itself, in the same kind of
                        // detached scope as above.
                        CoroutineLaunchers.launchWithDefaults(LifecycleScopes.create(CoroutineScopes.combine(scope3, context6).minusKey(callbackKey).minusKey(dispatcherKey).minusKey(jobKey)), null, null,
                                new dramerex.np2(status6, null, (byte) 1), 3);
                    }
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    ResultUtils.throwOnFailure(p1);
                    dramerex.c6 cache = ((dramerex.pe2) this.state).b;
                    String filename = (String) this.input;
                    cache.getClass();
                    filename.getClass();
                    dramerex.wv0 event = dramerex.wv0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE;
                    WeakHashMap traces = dramerex.ji3.a;
                    // A trace is opened for the delete event. It is closed after a normal finish,
                    // or closed with the error when the body throws.
                    dramerex.th3 trace = dramerex.ji3.a(event, TraceOptions.DEFAULT, true);
                    Object outcome;
                    try {
                        deleteFile: {
                            // The cache remembers that its directory exists through cache.b. While
                            // that flag is false, the directory is checked again on each call, and
                            // a missing directory ends the body with a failure outcome.
                            if (!cache.b) {
                                cache.b = cache.a.exists();
                                if (!cache.b) {
                                    outcome = new dramerex.tu0(1, "Cache directory not found");
                                    break deleteFile;
                                }
                            }
                            // cache.b turns the name into a file; a null result is reported as an
                            // invalid filename. Otherwise the outcome is a failure for a missing
                            // file or a failed delete, or a success carrying the unit value.
                            File file = cache.b(filename);
                            if (file == null) {
                                outcome = new dramerex.tu0(1, "Invalid filename");
                            } else if (!file.exists()) {
                                outcome = new dramerex.tu0(1, "File not found");
                            } else if (file.delete()) {
                                UnitValue deleted = UnitValue.INSTANCE;
                                outcome = new dramerex.xu0(deleted);
                            } else {
                                outcome = new dramerex.tu0(1, "Failed to delete file");
                            }
                        }
                        // Outcomes of type pu0 are passed to zi3.a with false before being
                        // returned.
                        if (outcome instanceof dramerex.pu0) {
                            dramerex.zi3.a((dramerex.pu0) outcome, false);
                        }
                    } catch (Throwable e) {
                        try {
                            // Every throwable is first recorded on the trace with b. RethrownError
                            // instances then leave unchanged.
                            trace.b(e);
                            if (e instanceof RethrownError) {
                                throw e;
                            }
                            // trace.a records only errors that are neither InternalFailure nor
                            // cancellation.
                            if (!(e instanceof InternalFailure) && !(e instanceof CancellationException)) {
                                trace.a(e);
                            }
                            // InternalFailure is wrapped in lw0 and cancellation in du0. Errors of
                            // type dv0 are rethrown as they are, and anything else is wrapped in
                            // iu0.
                            if (e instanceof InternalFailure) {
                                InternalFailure failure = (InternalFailure) e;
                                throw new dramerex.lw0(failure);
                            }
                            if (e instanceof CancellationException) {
                                CancellationException cancellation = (CancellationException) e;
                                throw new dramerex.du0(cancellation);
                            }
                            if (e instanceof dramerex.dv0) {
                                throw e;
                            }
                            throw new dramerex.iu0(e);
                        } catch (Throwable e1) {
                            try {
                                throw e1;
                            } finally {
                                // Whatever leaves the handler also closes the trace through
                                // closeFinally, with that throwable passed in.
                                Checks.closeFinally(trace, e1);
                            }
                        }
                    }
                    // Reached only on the normal path; the outcome built above is returned to the
                    // caller.
                    trace.close();
                    return outcome;
                }
                default: {
                    ResultUtils.throwOnFailure(p1);
                    // Writes the captured object's u flag into the web view's settings, through
                    // the o property with the fourth descriptor in iy0.w.
                    dramerex.iy0 settings = ((dramerex.tx0) this.state).b();
                    boolean isPreview = ((dramerex.hv) this.input).u;
                    settings.o.setValue(settings, dramerex.iy0.w[3], isPreview);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only tells the compiler that the
            // method never returns normally here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by the lock-waiting bodies (8, 10, 11 and 21); the lock is stored as state and input is
     * kept alongside it.
     */
    public AdSuspendLambda(Continuation completion, dramerex.ih0 lock, Object input, byte index) {
        super(2, completion);
        this.index = index;
        this.state = lock;
        this.input = input;
    }

    /**
     * Leaves state null. create and invoke set it to the call's receiver before any body reads it.
     */
    public AdSuspendLambda(Object input, Continuation completion, byte index) {
        super(2, completion);
        this.index = index;
        this.input = input;
    }

    /**
     * Stores both captured values; create uses it for the bodies that copy this.state rather than
     * take a receiver.
     */
    public AdSuspendLambda(Object state, Object input, Continuation completion, byte index) {
        super(2, completion);
        this.index = index;
        this.state = state;
        this.input = input;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and is not checked when this line runs. A
        // checked exception therefore passes through without being declared or wrapped.
        throw (T) thrown;
    }
}
