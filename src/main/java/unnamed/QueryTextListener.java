package unnamed;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.functions.Function1;

/**
 * The search box listener of ActivityApps: each change of the text goes to the given function,
 * whose answer is returned; a submit is left to the SearchView.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    private final Function1<String, Boolean> onChange;

    public QueryTextListener(Function1<String, Boolean> onChange) {
        this.onChange = onChange;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return onChange.invoke(newText);
    }
}
