package app.contacts

import androidx.compose.runtime.MutableState

internal suspend fun VersionChecker(
    messageFlow: MutableState<String>,
    checkingFlow: MutableState<Boolean>
) {
    // A null update result means no newer version, so the message reports the current one as
    // latest.
    val newItem = fetchUpdateInfo()?.let { "Version ${it.version} is available - restart Calmevio to install." }
        ?: "You are on the latest version."
    messageFlow.value = newItem
    checkingFlow.value = false
}
