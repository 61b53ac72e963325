package unnamed;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import net.raltatia.transparent_widget_launcher.MyApplication;

/**
 * The ads initialisation that MyApplication.initializeAds launches in the background: the SDK is
 * initialised with the manifest's application ID; whenever it reports completion, the main thread
 * marks ads as initialised and runs the first caller's callback.
 */
public final class InitializeAdsTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MyApplication application;
    private final String applicationId;
    private final AppCallback callback;

    public InitializeAdsTask(MyApplication application, String applicationId, AppCallback callback) {
        this.application = application;
        this.applicationId = applicationId;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MobileAds.initialize(application, new InitializationConfig.Builder(applicationId).build(), status ->
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (mainScope, mainContinuation) -> {
                    application.adsInitialized = true;
                    callback.invoke();
                    return Unit.INSTANCE;
                }));
        return Unit.INSTANCE;
    }
}
