/*
 * A radio button whose button tint and ripple color can come from styled attributes or from a tint
 * built from the theme's colors. The constructor reads the attributes once. The theme-based tint
 * is built on first use, kept in themeTintList, and applied on attach or through
 * setUseMaterialThemeColors.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import net.raltatia.transparent_widget_launcher.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * State specs in the order enabled-checked, enabled-unchecked, disabled-checked,
     * disabled-unchecked; a negative attribute means that state must be absent. The colors array
     * follows the same order.
     */
    public static final int[][] CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(AdUtils.createThemedContextDefault(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context context2 = getContext();
        TypedArray a = ThemedAttributes.obtainStyledAttributes(context2, attrs, MaterialStyleables.materialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]);
        // Indices 0, 1 and 2 of the styleable are read as button tint, ripple color and the
        // theme-colors flag; absent entries leave the defaults.
        if (a.hasValue(0)) {
            setButtonTintList(ResourceColors.getColorStateList(context2, a, 0));
        }
        if (a.hasValue(1)) {
            setRippleColor(ResourceColors.getColorStateList(context2, a, 1));
        }
        this.useMaterialThemeColors = a.getBoolean(2, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int[] colors = new int[CHECKED_STATES.length];
            // Each color comes from layer with the surface color, a foreground color and a
            // fraction. Enabled-checked uses colorControlActivated at 1.0, enabled-unchecked uses
            // colorOnSurface at 0.54, and both disabled states use colorOnSurface at 0.38.
            int colorControlActivated = MaterialColorUtils.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColorUtils.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColorUtils.getColor(this, R.attr.colorSurface);
            colors[0] = MaterialColorUtils.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColorUtils.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColorUtils.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColorUtils.layer(colorSurface, colorOnSurface, 0.38f);
            this.themeTintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return this.themeTintList;
    }

    private void setRippleColor(ColorStateList rippleColor) {
        Drawable background;
        // Nothing changes when no color is given or there is no background. One DrawableWrapper
        // layer is unwrapped, and only a RippleDrawable gets the color.
        if (rippleColor == null || (background = getBackground()) == null) {
            return;
        }
        Drawable unwrappedDrawable = background;
        if (background instanceof DrawableWrapper) {
            unwrappedDrawable = ((DrawableWrapper) background).getDrawable();
        }
        if (unwrappedDrawable instanceof RippleDrawable) {
            ((RippleDrawable) unwrappedDrawable).setColor(rippleColor);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit button tint takes priority, so the theme tint is applied only while none is
        // set.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the option off clears the tint rather than restoring an earlier one.
            setButtonTintList(null);
        }
    }
}
