/*
 * Inflates row_menu rows and fills each one with the label and icon resource at its position. The
 * count comes from labels alone, so icons needs at least as many entries.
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

/**
 * Menu rows of an icon and a label; labels and icons pair by index.
 */
public final class MenuListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<String> labels;
    private final List<Integer> icons;

    public MenuListAdapter(Context context, List<String> labels, List<Integer> icons) {
        this.inflater = LayoutInflater.from(context);
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID stays valid only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, and both views are set each time, so a
        // reused row never shows the old content.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.row_menu, parent, false);
        ImageView icon = view.findViewById(R.id.ivMenuIcon);
        icon.setImageResource(icons.get(position));
        TextView label = view.findViewById(R.id.tvMenuLabel);
        label.setText(labels.get(position));
        return view;
    }
}
