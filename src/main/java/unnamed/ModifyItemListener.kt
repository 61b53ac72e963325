package unnamed

import android.content.Intent
import net.raltatia.transparent_widget_launcher.model.DataApp
import net.raltatia.transparent_widget_launcher.ui.ActivityApp

/**
 * A tap on a row of ActivityApp, by the row's type: 0 returns the app, 1 starts the target's
 * CREATE_SHORTCUT activity (ShortcutResultCallback returns what it makes), 2 returns the static
 * shortcut (name, icon, intent).
 */
class ModifyItemListener(private val activity: ActivityApp) {

	fun onModifyItem(item: DataApp) {
		try {
			when (item.type) {
				0 -> activity.returnShortcut(item.packageName, "", "", null, "")
				1 -> activity.resultLauncher?.launch(
					Intent(Intent.ACTION_CREATE_SHORTCUT).setClassName(item.packageName, item.activityName))
				2 -> {
					val bitmap = AppAdapter.loadIcon(activity, item)?.let { ResultUtils.toBitmap(it) }
					activity.returnShortcut("", item.appName, "", bitmap?.let { ImageEncoder.encode(it) }, item.shortcutIntent)
				}
			}
		} catch (e: Exception) {
			activity.showError(e)
		}
	}
}
