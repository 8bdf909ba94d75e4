package app.contacts

import bible.SendRecord

internal suspend fun DeleteFile(viewModel: CalmevioViewModel, fileRef: SendRecord) {
    val id = fileRef.id
    val database = viewModel.repository.sendStore
    database.delete(id)
    // A failure removing the local file is ignored; the record is already deleted.
    runCatching { viewModel.getSendFile(id).delete() }
    viewModel.loadHistoryAndGroups()
}
