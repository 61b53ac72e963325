package unnamed;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * The context AdUtils.createThemedContext wraps a view's context in; themeResId is the overlay it
 * was made for, so a context is not wrapped twice with the same overlay.
 */
public final class ThemeOverlayContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeOverlayContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
