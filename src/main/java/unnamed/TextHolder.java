/*
 * Holder for a single TextView reference, set and read directly.
 */
package unnamed;

import android.widget.TextView;

public final class TextHolder {
    public TextView textView;
}
