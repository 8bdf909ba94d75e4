/*
 * Deletes a send record, then its file, then reloads history and groups.
 */
package app.contacts

import bible.SendRecord

internal suspend fun DeleteFile(viewModel: CalmevioViewModel, record: SendRecord) {
    val id = record.id
    val store = viewModel.repository.sendStore
    store.delete(id)
    // Errors here are ignored.
    runCatching { viewModel.getSendFile(id).delete() }
    viewModel.loadHistoryAndGroups()
}
