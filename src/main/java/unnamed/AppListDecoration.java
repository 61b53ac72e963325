package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider line between the rows of the ActivityApps list.
 */
public final class AppListDecoration extends DividerItemDecoration {
    public AppListDecoration(Context context) {
        super(context, VERTICAL);
    }
}
