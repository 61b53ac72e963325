/*
 * Future whose timing belongs to a scheduled task. The constructor schedules a CompletionTask
 * bound to this object, and ordering, remaining delay and cancellation are all forwarded to that
 * scheduled future.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends BaseFuture implements ScheduledFuture {
    public final ScheduledFuture future;

    public DelegatingScheduledFuture(FutureScheduler scheduler) {
        this.future = scheduler.schedule(new CompletionTask(this));
    }

    @Override
    public final int compareTo(Object obj) {
        return this.future.compareTo((Delayed) obj);
    }

    @Override
    public final void cancel() {
        ScheduledFuture scheduledFuture = this.future;
        Object state = this.value;
        boolean mayInterrupt = false;
        // Only a CancelledState value carries an interrupt flag; any other state cancels the
        // scheduled task without interrupting it.
        if (state instanceof CancelledState) {
            mayInterrupt = ((CancelledState) state).interrupted;
        }
        scheduledFuture.cancel(mayInterrupt);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }
}
