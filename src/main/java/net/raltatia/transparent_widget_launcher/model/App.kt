package net.raltatia.transparent_widget_launcher.model

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import unnamed.AppType

/**
 * One entry of ActivityApps: an app, an exported activity, a CREATE_SHORTCUT activity or a static
 * shortcut (with its intent URI and the icon resource of its package).
 */
data class App(
	var appType: AppType? = null,
	var appName: String = "",
	var packageName: String = "",
	var activityName: String = "",
	var shortcutIntent: String = "",
	var iconResId: Int = 0
) {

	/**
	 * A static shortcut's icon is read from its package's resources; the other entries (and a
	 * shortcut icon that cannot be read) show the activity's icon, else the app's icon, else none.
	 */
	fun getIcon(context: Context): Drawable? {
		val pm = context.packageManager
		if (appType == AppType.STATIC_SHORTCUT && iconResId != 0) {
			try {
				val resources = pm.getResourcesForApplication(packageName)
				val icon = ResourcesCompat.getDrawable(resources, iconResId, null)
				if (icon != null) return icon
			} catch (_: Exception) {
			}
		}
		return try {
			pm.getActivityIcon(ComponentName(packageName, activityName))
		} catch (_: Exception) {
			try {
				pm.getApplicationIcon(packageName)
			} catch (_: Exception) {
				null
			}
		}
	}
}
