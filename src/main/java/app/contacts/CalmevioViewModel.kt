package app.contacts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app's one view model: the screen state and the counters the jobs share. */
class CalmevioViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val stateFlow = MutableStateFlow(CalmevioState())

    @JvmField
    val uiState = stateFlow

    @JvmField
    val state = stateFlow

    @JvmField
    val repository = Repository(application)

    @JvmField
    val fontStore = FontStore(application)

    @JvmField
    var prayerVariation = 0

    @JvmField
    var includePrayer = false

    @JvmField
    var layoutVariation = 0

    /** Picks the background's scene and the message's opening line; "Write another" advances it. */
    @JvmField
    var imageVariation = 0

    @JvmField
    var hasLoaded = false

    /** The image prompt of the current background. */
    @JvmField
    var backgroundPrompt = ""

    /** The open image session, "" for none; it also seeds the renderer's choices. */
    @JvmField
    var sessionId = ""

    /** The history record (and file) of the image on screen; unlike sessionId it stays after "Keep this one". */
    @JvmField
    var recordId = ""

    @JvmField
    var resetSession = false

    @JvmField
    var composeText = ""

    @JvmField
    var composePosition = 0

    @JvmField
    var composeOffset = 0

    @JvmField
    var composeDirty = false

    @JvmField
    var composeLocked = false

    init {
        viewModelScope.launch { StateSyncLoop(this@CalmevioViewModel) }
    }

    suspend fun lookupReference(reference: String) = lookupVerse(this, reference)

    fun updateMessage() = buildMessage(this)

    /** Loads the history and the groups into the state. */
    suspend fun loadHistoryAndGroups() {
        val history = withContext(Dispatchers.IO) { repository.sendStore.list() }
        val groups = repository.groupStore.fetchGroups()
        stateFlow.update { it.copy(history = history, groups = groups) }
    }

    fun getSendFile(id: String): File = repository.sendStore.fileFor(id)
}
