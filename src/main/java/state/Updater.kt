package state

import androidx.compose.runtime.mutableStateOf

/** A load state that is set once loading ends. */
class Updater private constructor(initial: Boolean) : Deferred {
    private val backing = mutableStateOf(initial)

    override var value: Boolean
        get() = backing.value
        set(value) {
            backing.value = value
        }

    companion object {
        @JvmStatic
        fun create(initial: Boolean): Updater = Updater(initial)
    }
}
