package unnamed

import net.raltatia.transparent_widget_launcher.ui.ActivityApp

/** Passes the activity's state to its classic banner: action 0 destroy, 1 resume, 2 pause. */
class AdViewRunnable(private val activity: ActivityApp, private val action: Int) : Runnable {

	override fun run() {
		val adView = activity.adView ?: return
		when (action) {
			0 -> adView.destroy()
			1 -> adView.resume()
			2 -> adView.pause()
		}
	}
}
