package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat

/**
 * The result of a CREATE_SHORTCUT activity (the platform's EXTRA_SHORTCUT_* extras): its icon
 * resource's package, name, icon resource, icon bitmap as PNG bytes and intent URI go to
 * returnShortcut. A cancelled one leaves the picker open.
 */
class ShortcutResultCallback(
	private val returnShortcut: (String, String, String, ByteArray?, String) -> Unit
) : ActivityResultCallback<ActivityResult> {

	@Suppress("DEPRECATION")
	override fun onActivityResult(result: ActivityResult) {
		val data = result.data
		if (result.resultCode != Activity.RESULT_OK || data == null) return
		val intent = IntentCompat.getParcelableExtra(data, Intent.EXTRA_SHORTCUT_INTENT, Intent::class.java)
		val iconResource = IntentCompat.getParcelableExtra(
			data, Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource::class.java)
		val icon = IntentCompat.getParcelableExtra(data, Intent.EXTRA_SHORTCUT_ICON, Bitmap::class.java)
		returnShortcut(
			iconResource?.packageName ?: intent?.component?.packageName ?: intent?.`package` ?: "",
			data.getCharSequenceExtra(Intent.EXTRA_SHORTCUT_NAME)?.toString() ?: "",
			iconResource?.resourceName ?: "",
			icon?.let { ImageEncoder.encode(it) },
			intent?.toUri(0) ?: "")
	}
}
