/*
 * Waits five seconds, then runs whatever callback the state holds at that moment.
 */
package app.contacts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun DelayedAction(action: MutableState<() -> Unit>) {
    delay(5_000)
    action.value()
}
