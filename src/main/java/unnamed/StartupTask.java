package unnamed;

import android.util.SparseIntArray;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import net.raltatia.transparent_widget_launcher.MyApplication;

/**
 * The start-up work MyApplication.onCreate launches in the background. Ads start when a screen asks
 * for them (MyApplication.initializeAds) and the database opens on first use, so all that is left
 * is to set up the application's sparseIntArray.
 */
public final class StartupTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MyApplication application;

    public StartupTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        application.sparseIntArray = new SparseIntArray();
        return Unit.INSTANCE;
    }
}
