package fontstate

import androidx.compose.runtime.State

/** A load state that no longer changes. */
class FixedState(override val value: Boolean) : State<Boolean>
