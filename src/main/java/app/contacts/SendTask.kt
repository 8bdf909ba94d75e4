package app.contacts

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import bible.RecipientGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the current image: one SMS intent per message, in the order of [recipients] (a group
 * with sendIndividually gets one message per member, any other group one message to all its
 * members), each carrying the image and the message text. [callback] (IntentChooserEffect kind 2)
 * starts the intents; unless no app could take them, the record is then marked sent and the
 * history reloaded.
 */
class SendTask(
    private val vm: CalmevioViewModel,
    private val recipients: ArrayList<RecipientGroup>,
    private val callback: IntentChooserEffect,
) {
    suspend fun run() {
        val context = vm.getApplication<Application>()
        // The id SaveDraftJob set: both the file and the row to mark sent use it.
        val id = vm.recordId
        val state = vm.stateFlow.value
        val store = vm.repository.sendStore
        val image = withContext(Dispatchers.IO) {
            val file = vm.getSendFile(id)
            // A record reopened from the image service has no local file yet: the shown image is it.
            if (!file.exists()) state.preview?.let { bmp -> file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            // The authority must match the FileProvider declared as packageName + ".files".
            FileProvider.getUriForFile(context, context.packageName + ".files", file)
        }
        val intents = ArrayList<Intent>()
        for (group in recipients) {
            val phones = group.members.map { it.phone }
            // Phones "1" and "2" give two intents individually, or one to "1;2" otherwise; a group
            // without members adds none.
            if (group.sendIndividually) phones.forEach { intents.add(smsIntent(it, state.personalNote, image)) }
            else if (phones.isNotEmpty()) intents.add(smsIntent(phones.joinToString(";"), state.personalNote, image))
        }
        // Must run before the flag check below, which reads what this call set.
        callback.invoke(intents)
        // Nothing was sent when no app could take the messages (the callback raised its flag).
        if (callback.state.value == true) return
        withContext(Dispatchers.IO) {
            // Re-saving replaces the row, which also moves it to the top of the history.
            store.list().firstOrNull { it.id == id }?.let { store.save(it.copy(status = "sent")) }
        }
        vm.loadHistoryAndGroups()
    }

    /** The platform's share of an image into a message: the numbers (";"-separated) and the text as extras. */
    private fun smsIntent(address: String, text: String, image: Uri): Intent =
        Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, image)
            .putExtra("address", address)
            .putExtra("sms_body", text)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
