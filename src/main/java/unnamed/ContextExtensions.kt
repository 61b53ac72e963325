@file:JvmName("ContextExtensions")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.showError(e: Throwable) = ActivityUtils.showError(this, e)

fun Context.showToast(message: String?, duration: Int) = ActivityUtils.showToast(this, message.orEmpty(), duration)

/** Opens the address in a browser; with none installed, the error is shown. */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        showError(e)
    }
}
