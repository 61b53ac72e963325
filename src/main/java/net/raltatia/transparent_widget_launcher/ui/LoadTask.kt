package net.raltatia.transparent_widget_launcher.ui

import com.google.android.ump.ConsentRequestParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import net.raltatia.transparent_widget_launcher.R
import unnamed.ConsentManager
import unnamed.LoadResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The load that requestConsentInfo runs off the main thread: asks the consent SDK for fresh
 * consent information. Its result carries the message to show; a failure is thrown.
 */
class LoadTask( private val fragment: ActivitySetting.SettingFragment ) : suspend ( CoroutineScope ) -> LoadResult
{
    override suspend fun invoke( scope: CoroutineScope ): LoadResult
    {
        val activity = fragment.requireActivity()
        val message = fragment.getString( R.string.msg_consent_updated )

        return suspendCancellableCoroutine { continuation ->
            ConsentManager.getInstance( activity ).consentInformation.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().build(),
                { continuation.resume( LoadResult( null, false, message ) ) },
                { error -> continuation.resumeWithException( Exception( error.message ) ) }
            )
        }
    }
}
