package unnamed

import android.app.Activity
import com.google.android.gms.ads.AdSize

/** The anchored adaptive banner size for the full width of the activity's display, in dp. */
object AdSizeHelper {

	fun getAdSize(activity: Activity): AdSize {
		val metrics = activity.resources.displayMetrics
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
	}
}
