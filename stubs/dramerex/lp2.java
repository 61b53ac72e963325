// Stand-in for an ads SDK internal (a banner ad's cleanup), not served here: releasing the ad
// cancels its controller's scope, so nothing more runs for it.
package dramerex;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

public final class lp2 implements Runnable {
    private final dq2 controller;

    public lp2(dq2 controller, Continuation<?> completion, byte kind) {
        this.controller = controller;
    }

    @Override
    public void run() {
        CoroutineScopeKt.cancel(controller.b, null);
    }
}
