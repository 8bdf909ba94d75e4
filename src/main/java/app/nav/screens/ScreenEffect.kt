package app.nav.screens

import androidx.compose.runtime.MutableState
import app.ui.util.fetchAvailableUpdate
import updates.UpdateInfo

/** The start's update check: a newer version, if any, opens the update dialog. */
class ScreenEffect(private val updateInfo: MutableState<UpdateInfo?>) {
    suspend fun run() {
        updateInfo.value = fetchAvailableUpdate()
    }
}
