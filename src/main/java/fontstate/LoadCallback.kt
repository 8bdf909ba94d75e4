package fontstate

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat
import app.calmevio.support.MultiWrapper

/**
 * Sets the load state when EmojiCompat finishes loading, and leaves the owner a fixed state so
 * it is not observed again.
 */
class LoadCallback(private val state: MutableState<Boolean>, private val owner: MultiWrapper) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
        owner.delegate = FixedState(true)
    }

    /**
     * A failure leaves [state] as it was; only the owner's new fixed state records false.
     */
    override fun onFailed(throwable: Throwable?) {
        owner.delegate = FixedState(false)
    }
}
