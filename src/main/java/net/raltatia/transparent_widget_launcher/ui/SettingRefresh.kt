package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Block re-runs requestConsentInfo on every launch, so it can be reused.
 */
fun ActivitySetting.SettingFragment.settingRefresh(): suspend CoroutineScope.() -> Unit = {
    requestConsentInfo()
}
