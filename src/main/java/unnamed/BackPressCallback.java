/*
 * Back-press callback that is enabled from construction and, on every back press, calls the stored
 * one-argument function with the stored event object.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BackPressCallback extends OnBackPressedCallback {

    public final Function1 owner;
    public final Object event;

    public BackPressCallback(Function1 owner, Object event) {
        super(true);
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void handleOnBackPressed() {
        owner.invoke(event);
    }
}
