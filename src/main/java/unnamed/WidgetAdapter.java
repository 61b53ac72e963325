/*
 * Adapts the given DataWidget list for a list view. The list is read directly, so its changes
 * appear on the next refresh. Row views are reused through convertView and filled again on every
 * getView call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.model.DataWidget;

/**
 * Rows of the main screen: one placed widget each, with its target's icon and name and a summary
 * of its alpha, title and double tap.
 */
public final class WidgetAdapter extends BaseAdapter {
    public final Context context;
    public final List<DataWidget> items;

    public WidgetAdapter(Context context, List<DataWidget> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The widget id is the row id, so ids stay tied to widgets while positions shift.
        return items.get(position).getWidgetId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view still shows the previous row's icon and text, so every field below is set
        // every time.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_widget, parent, false);
        DataWidget widget = items.get(position);
        ((ImageView) view.findViewById(R.id.iv_widget_icon)).setImageBitmap(ActivityUtils.loadIcon(context, widget));
        ((TextView) view.findViewById(R.id.tv_widget_name)).setText(ActivityUtils.loadTitle(context, widget));
        // With alpha 80, title shown and double tap on, the summary joins the alpha text, the
        // title-shown text and the double-tap text with " / ". With double tap off, the last part
        // is left out.
        StringBuilder summary = new StringBuilder(context.getString(R.string.str_widget_alpha, widget.getAlpha()));
        summary.append(" / ").append(context.getString(widget.getShowTitle() ? R.string.str_title_shown : R.string.str_title_hidden));
        if (widget.getDoubleTap()) {
            summary.append(" / ").append(context.getString(R.string.str_double_tap));
        }
        ((TextView) view.findViewById(R.id.tv_widget_summary)).setText(summary);
        return view;
    }
}
