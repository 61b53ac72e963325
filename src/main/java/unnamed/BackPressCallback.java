package unnamed;

public final class BackPressCallback extends BackCallbackBase {

    public final BackPressOwner owner;
    public final BackPressEvent event;

    public BackPressCallback(BackPressOwner owner, BackPressEvent event) {
        // Passing true makes the callback enabled from construction.
        super(true);
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void handleOnBackPressed() {
        owner.handleBack(event);
    }
}
