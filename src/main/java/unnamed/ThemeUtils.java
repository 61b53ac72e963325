/*
 * Resolves colors and color state lists from the current theme, derives a disabled-state color
 * from a theme attribute, and logs when the theme is not an AppCompat one.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeUtils {
    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            // A theme lacking windowActionBar is taken as non-AppCompat; this only logs an error
            // and does not throw.
            if (!a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int baseColorThemeAttr) {
        ColorStateList colorSL = getThemeColorStateList(context, baseColorThemeAttr);
        if (colorSL != null && colorSL.isStateful()) {
            // A stateful list gives its own disabled color, falling back to its default color when
            // no spec matches.
            return colorSL.getColorForState(STATE_DISABLED, colorSL.getDefaultColor());
        }
        // One TypedValue per thread is reused across calls.
        TypedValue tv = cachedTypedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            cachedTypedValue.set(tv);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        float disabledAlpha = tv.getFloat();
        int baseColor = getThemeAttrColor(context, baseColorThemeAttr);
        // Otherwise the base color's alpha is scaled by the theme's disabledAlpha; for example,
        // alpha 255 with disabledAlpha 0.5 gives Math.round(127.5) = 128.
        return ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * disabledAlpha));
    }

    public static int getThemeAttrColor(Context context, int attr) {
        // TEMP_ARRAY is a single shared slot that is overwritten before each
        // obtainStyledAttributes call.
        TEMP_ARRAY[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);
        try {
            // An unresolved attribute yields 0, which is fully transparent black.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);
        try {
            if (a.hasValue(0)) {
                int id = a.getResourceId(0, 0);
                // A resource reference is resolved through AppCompatResources first. Otherwise the
                // TypedArray's own list is returned, which may be null.
                if (id != 0) {
                    ColorStateList result = AppCompatResources.getColorStateList(context, id);
                    if (result != null) {
                        return result;
                    }
                }
            }
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    public static final ThreadLocal<TypedValue> cachedTypedValue = new ThreadLocal<>();
    /**
     * A negative attribute in a state spec means that state must be absent, so this spec matches
     * any disabled view.
     */
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = new int[0];
    public static final int[] TEMP_ARRAY = new int[1];
}
