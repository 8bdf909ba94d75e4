package app.contacts

import androidx.compose.runtime.MutableState
import app.ui.util.fetchAvailableUpdate

internal suspend fun VersionChecker(
    messageFlow: MutableState<String>,
    checkingFlow: MutableState<Boolean>
) {
    // A null update result means no newer version, so the message reports the current one as
    // latest.
    val newItem = fetchAvailableUpdate()?.let { "Version ${it.version} is available - restart Calmevio to install." }
        ?: "You are on the latest version."
    messageFlow.value = newItem
    checkingFlow.value = false
}
