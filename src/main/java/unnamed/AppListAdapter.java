/*
 * Shows apps in a RecyclerView, filters them by name and highlights the matched text in each row.
 * The full list is held in apps. getFilter computes the subset whose names contain the typed text,
 * stores that text in filterText and passes the subset to submitList. AsyncListDiffer works out
 * the changes in the background and applies them to this adapter, so getItemCount and
 * onBindViewHolder read the differ's current list, not apps. Rows are inflated from row_app, and
 * their icons load through Glide.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.model.App;
import net.raltatia.transparent_widget_launcher.ui.ActivityApps;

public final class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> implements Filterable {
    public final AsyncListDiffer<App> differ;
    public final ActionDispatcher clickAction;
    public final LayoutInflater inflater;
    /**
     * Unfiltered source list, empty until a caller assigns it. Each filter pass starts from it, so
     * both narrowing and widening the text work.
     */
    public List apps;
    /**
     * Last published filter text, empty at start; a blank value turns highlighting off.
     */
    public String filterText;

    public AppListAdapter(ActivityApps context, ActionDispatcher clickAction) {
        super();
        DiffUtil.ItemCallback<App> itemCallback = new DiffUtil.ItemCallback<App>() {
            @Override
            public boolean areItemsTheSame(App oldItem, App newItem) {
                // Two entries are the same row only when package, activity and shortcut intent all
                // match, so one app listed under several activities or shortcuts keeps separate
                // rows.
                return oldItem.getPackageName().equals(newItem.getPackageName())
                        && oldItem.getActivityName().equals(newItem.getActivityName())
                        && oldItem.getShortcutIntent().equals(newItem.getShortcutIntent());
            }

            @Override
            public boolean areContentsTheSame(App oldItem, App newItem) {
                // For rows judged the same, full equality decides whether the differ reports them
                // as changed.
                return oldItem.equals(newItem);
            }
        };
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        this.differ = new AsyncListDiffer<>(updateCallback, new AsyncDifferConfig.Builder<>(itemCallback).build());
        this.clickAction = clickAction;
        this.inflater = LayoutInflater.from(context);
        this.apps = Collections.emptyList();
        this.filterText = "";
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        App app = this.differ.getCurrentList().get(position);
        Context context = holder.itemView.getContext();
        // Icons are requested at a fixed 128 by 128.
        // Must run on the main thread; otherwise the assertion fails.
        Glide.with(context).load(app).override(128, 128).into(holder.iconView);
        int highlighted = 0;
        TextView nameView = holder.nameView;
        CharSequence appName = app.getAppName();
        AppListAdapter adapter = holder.adapter;
        // The filter text is read through the holder's adapter. A blank filter, including spaces
        // only, shows the plain name with no spans.
        if (kotlin.text.StringsKt.isBlank(adapter.filterText)) {
            nameView.setText(appName);
        } else {
            SpannableString spannable = new SpannableString(appName);
            // Case-insensitive literal match of the filter text, highlighted in red
            Matcher matcher = Pattern.compile(Pattern.quote(adapter.filterText), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(appName);
            while (matcher.find()) {
                // Every occurrence is marked, e.g. filter "an" on "Banana" spans 1 to 3 and 3 to 5.
                spannable.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                highlighted = 1;
            }
            // When nothing matched, the unspanned name is shown.
            nameView.setText(highlighted != 0 ? spannable : appName, TextView.BufferType.SPANNABLE);
        }
        holder.activityNameView.setText(app.getActivityName());
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        return new AppViewHolder(this, Objects.requireNonNull(this.inflater.inflate(R.layout.row_app, parent, false)));
    }

    /**
     * Shows the rows of apps whose name contains the text (ignoring case), all rows for a blank
     * text; the text is kept in filterText, which the rows highlight.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint counts as empty text, which keeps every app.
                String text = constraint == null ? "" : constraint.toString();
                List<App> filtered = new ArrayList<>();
                for (Object item : apps) {
                    App app = (App) item;
                    // Empty text is contained in every name, so every app passes. For example,
                    // "ma" keeps "Maps" and "Gmail".
                    if (app.getAppName().toLowerCase().contains(text.toLowerCase())) {
                        filtered.add(app);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterText = constraint == null ? "" : constraint.toString();
                submitList((List) results.values);
            }
        };
    }

    /**
     * Shows the list; the rows that stay are bound again, so their highlight follows filterText.
     */
    @SuppressWarnings("unchecked")
    public final void submitList(List list) {
        // The commit callback runs after the differ has applied the new list, so getItemCount
        // already gives the new size.
        this.differ.submitList(list, () -> notifyItemRangeChanged(0, getItemCount()));
    }
}
