/*
 * Shows a searchable list of app entries in a RecyclerView. `data` holds the full set, while the
 * adapter's current list holds only what the last filter run published. performFiltering picks
 * entries from `data` on a worker thread, and publishResults hands the matches to submitList,
 * which diffs them against the rows on screen. Setting `data` alone changes nothing on screen
 * until the filter runs again.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.raltatia.transparent_widget_launcher.R
import net.raltatia.transparent_widget_launcher.model.App
import net.raltatia.transparent_widget_launcher.model.DataApp

/**
 * Rows of ActivityApp (icon, name, activity name) over `data`; the filter, which the search box
 * drives, shows the entries whose name contains the query, ignoring case. A tap goes to
 * onModifyItemListener.
 */
class AppAdapter(context: Context) : ListAdapter<DataApp, AppAdapter.Holder>(DIFF), Filterable {

	private val inflater = LayoutInflater.from(context)
	var data: MutableList<DataApp> = mutableListOf()
	var onModifyItemListener: ModifyItemListener? = null

	class Holder(view: View) : RecyclerView.ViewHolder(view) {
		val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
		val tvName: TextView = view.findViewById(R.id.tvName)
		val tvActivityName: TextView = view.findViewById(R.id.tvActivityName)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		val holder = Holder(inflater.inflate(R.layout.row_app, parent, false))
		holder.itemView.setOnClickListener {
			// The position is read at tap time rather than bind time, so a row moved by a later
			// filter still reports its current entry. A tap on a row that no longer maps to an
			// entry (NO_POSITION) is ignored.
			val position = holder.bindingAdapterPosition
			if (position != RecyclerView.NO_POSITION) onModifyItemListener?.onModifyItem(getItem(position))
		}
		return holder
	}

	override fun onBindViewHolder(holder: Holder, position: Int) {
		val item = getItem(position)
		holder.ivIcon.setImageDrawable(loadIcon(holder.itemView.context, item))
		holder.tvName.text = item.appName
		holder.tvActivityName.text = item.activityName
	}

	override fun getFilter(): Filter = object : Filter() {
		override fun performFiltering(constraint: CharSequence?): FilterResults {
			val query = constraint?.toString()?.trim().orEmpty()
			// An empty or blank query keeps every entry of `data`. Otherwise the match is a
			// substring test that ignores case, so the query "cam" keeps "Camera".
			val list = data.filter { query.isEmpty() || it.appName.contains(query, ignoreCase = true) }
			return FilterResults().apply {
				values = list
				count = list.size
			}
		}

		@Suppress("UNCHECKED_CAST")
		override fun publishResults(constraint: CharSequence?, results: FilterResults) {
			submitList(results.values as List<DataApp>)
		}
	}

	companion object {
		private val DIFF = object : DiffUtil.ItemCallback<DataApp>() {
			// Items count as the same only when they are the same object, so entries rebuilt with
			// equal values are treated as removed and inserted rather than kept.
			override fun areItemsTheSame(oldItem: DataApp, newItem: DataApp) = oldItem === newItem
			override fun areContentsTheSame(oldItem: DataApp, newItem: DataApp) = oldItem == newItem
		}

		/** The icon of the entry, as ActivityApps shows it (App.getIcon); type 2 is a static shortcut. */
		fun loadIcon(context: Context, item: DataApp): Drawable? =
			App(if (item.type == 2) AppType.STATIC_SHORTCUT else null, item.appName, item.packageName,
				item.activityName, item.shortcutIntent, item.iconResId).getIcon(context)
	}
}
