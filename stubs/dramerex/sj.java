// Stand-in for an ads SDK internal (the coroutine body that runs an action), not served here.
package dramerex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class sj implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Runnable action;

    public sj(Runnable action, Continuation<?> completion) {
        this.action = action;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        action.run();
        return Unit.INSTANCE;
    }
}
