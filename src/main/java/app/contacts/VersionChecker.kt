/*
 * Checks for an update, sets a message for either outcome, then clears the checking flag.
 */
package app.contacts

import androidx.compose.runtime.MutableState
import app.ui.util.fetchAvailableUpdate

internal suspend fun VersionChecker(
    message: MutableState<String>,
    checking: MutableState<Boolean>
) {
    val text = fetchAvailableUpdate()?.let { "Version ${it.version} is available - restart Calmevio to install." }
        ?: "You are on the latest version."
    message.value = text
    // Cleared last, after the message is set.
    checking.value = false
}
