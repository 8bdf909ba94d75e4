package fontstate

import androidx.emoji2.text.EmojiCompat
import app.calmevio.support.MultiWrapper
import state.Updater

/**
 * Sets the load state when EmojiCompat finishes loading, and leaves the owner a fixed state so
 * it is not observed again.
 */
class LoadCallback(private val state: Updater, private val owner: MultiWrapper) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
        owner.delegate = FixedState(true)
    }

    override fun onFailed(throwable: Throwable?) {
        owner.delegate = FixedState(false)
    }
}
