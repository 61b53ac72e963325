package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public Object savedValue;
    public AsyncLock savedLock;
    public int label;
    public Object result;
    public final SuspendingTask outer;

    public SuspendContinuation(SuspendingTask outer, BaseContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells run() that it is being resumed with this state.
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
