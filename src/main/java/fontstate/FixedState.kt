package fontstate

import state.Deferred

/** A load state that no longer changes. */
class FixedState(override val value: Boolean) : Deferred
