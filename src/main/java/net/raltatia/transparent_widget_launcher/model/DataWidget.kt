/*
 * Holds one placed widget's display settings and launch target, and makes it Parcelable.
 * writeToParcel and CREATOR move the ten fields as one ordered sequence, so both sides must list
 * them in the same order.
 */
package net.raltatia.transparent_widget_launcher.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One placed widget: a row of T_WIDGET.
 */
data class DataWidget @JvmOverloads constructor(
	var widgetId: Int = 0,
	var alpha: Int = 100,
	var showTitle: Boolean = true,
	var doubleTap: Boolean = false,
	var packageName: String = "",
	var activityName: String = "",
	var shortcutName: String = "",
	var shortcutResource: String = "",
	var shortcutIcon: ByteArray? = null,
	var shortcutIntent: String = ""
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * Adding or reordering a field here needs the same change in createFromParcel, or every later
	 * field is read from the wrong slot.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(widgetId)
		dest.writeInt(alpha)
		dest.writeInt(if (showTitle) 1 else 0)
		dest.writeInt(if (doubleTap) 1 else 0)
		dest.writeString(packageName)
		dest.writeString(activityName)
		dest.writeString(shortcutName)
		dest.writeString(shortcutResource)
		dest.writeByteArray(shortcutIcon)
		dest.writeString(shortcutIntent)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DataWidget> {
			// Booleans come back true for any non-zero int, and strings that read back as null
			// become empty.
			override fun createFromParcel(source: Parcel) = DataWidget(
				source.readInt(),
				source.readInt(),
				source.readInt() != 0,
				source.readInt() != 0,
				source.readString().orEmpty(),
				source.readString().orEmpty(),
				source.readString().orEmpty(),
				source.readString().orEmpty(),
				source.createByteArray(),
				source.readString().orEmpty()
			)

			override fun newArray(size: Int) = arrayOfNulls<DataWidget>(size)
		}
	}
}
