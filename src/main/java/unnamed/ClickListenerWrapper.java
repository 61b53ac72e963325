package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A click listener that hands the clicked view to a function.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final Function1<? super View, ?> action;

    public ClickListenerWrapper(Function1<? super View, ?> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke(view);
    }
}
