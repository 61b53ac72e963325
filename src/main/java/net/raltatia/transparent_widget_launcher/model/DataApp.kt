/*
 * Holds one list entry's identifiers and display name, ordering and printing entries by that name.
 */
package net.raltatia.transparent_widget_launcher.model

data class DataApp(
	var type: Int = 0,
	var packageName: String = "",
	var activityName: String = "",
	var appName: String = "",
	var shortcutIntent: String = "",
	var iconResId: Int = 0
) : Comparable<DataApp>{

	override fun compareTo(other: DataApp): Int {
		// Case is ignored, so "apple" and "Apple" compare equal.
		return this.appName.compareTo(other.appName, ignoreCase = true)
	}

	override fun toString(): String {
		return this.appName
	}

}
