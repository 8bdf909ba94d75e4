package state

import androidx.compose.runtime.State

/** Whether the emoji font has loaded, as Compose observes it. */
interface Deferred : State<Boolean>
