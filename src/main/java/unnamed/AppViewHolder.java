package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.raltatia.transparent_widget_launcher.R;

/**
 * A row of the ActivityApps list (row_app): icon, name and activity name; a tap hands the row's
 * entry to the adapter's tap handler.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final AppListAdapter adapter;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView activityNameView;

    public AppViewHolder(AppListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.iconView = itemView.findViewById(R.id.ivIcon);
        this.nameView = itemView.findViewById(R.id.tvName);
        this.activityNameView = itemView.findViewById(R.id.tvActivityName);
        itemView.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                adapter.clickAction.invoke(adapter.differ.getCurrentList().get(position));
            }
        });
    }
}
