package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.raltatia.transparent_widget_launcher.R;

/**
 * What a widget opens, in the order of the type list on the configure screen.
 */
public enum AppType {
    APP(R.string.str_app),
    ACTIVITY(R.string.str_activity),
    SHORTCUT(R.string.str_shortcut),
    STATIC_SHORTCUT(R.string.str_static_shortcut);

    public static final List<AppType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final int titleRes;

    AppType(int titleRes) {
        this.titleRes = titleRes;
    }
}
