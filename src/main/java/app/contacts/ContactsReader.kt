/*
 * Loads contacts off the main thread, then publishes the list and updates both flags.
 */
package app.contacts

import android.content.Context
import androidx.compose.runtime.MutableState
import entries.ContactEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContactsReader(
    context: Context,
    contacts: MutableState<List<ContactEntry>>,
    loadingFlow: MutableState<Boolean>,
    readyFlow: MutableState<Boolean>
) {
    val loaded = withContext(Dispatchers.IO) { loadContacts(context) }
    // Assigned before the flags change, so anything reacting to readyFlow reads the new list.
    contacts.value = loaded
    loadingFlow.value = false
    readyFlow.value = true
}
