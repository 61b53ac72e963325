package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import net.raltatia.transparent_widget_launcher.ui.ActivityApp

/**
 * The result of a CREATE_SHORTCUT activity started by ActivityApp: its name, icon resource (and
 * that resource's package), icon bitmap and intent are returned through returnShortcut. A
 * cancelled one leaves the list open.
 */
class ShortcutResultCallback(private val activity: ActivityApp) : ActivityResultCallback<ActivityResult> {

	@Suppress("DEPRECATION")
	override fun onActivityResult(result: ActivityResult) {
		val data = result.data
		if (result.resultCode != Activity.RESULT_OK || data == null) return
		val intent = IntentCompat.getParcelableExtra(data, Intent.EXTRA_SHORTCUT_INTENT, Intent::class.java)
		val iconResource = IntentCompat.getParcelableExtra(
			data, Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource::class.java)
		val icon = IntentCompat.getParcelableExtra(data, Intent.EXTRA_SHORTCUT_ICON, Bitmap::class.java)
		activity.returnShortcut(
			iconResource?.packageName ?: intent?.component?.packageName ?: intent?.`package` ?: "",
			data.getCharSequenceExtra(Intent.EXTRA_SHORTCUT_NAME)?.toString() ?: "",
			iconResource?.resourceName ?: "",
			icon?.let { ImageEncoder.encode(it) },
			intent?.toUri(0) ?: "")
	}
}
