package app.contacts

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import network.Endpoints
import org.json.JSONObject

/**
 * Looks the reference up in the Bible-text service, in the state's translation, and stores the
 * service's reference and verse text; a reference the service does not know, or a failed call,
 * leaves a message in verseError instead.
 */
internal suspend fun lookupVerse(vm: CalmevioViewModel, reference: String) {
    val translation = vm.stateFlow.value.translation.shortName.lowercase()
    vm.stateFlow.update { it.copy(loading = true, verseError = null) }
    // The service's reference and text, null when it answered "not found"; a failure is kept.
    val reply = withContext(Dispatchers.IO) {
        runCatching {
            // The reference is a path segment: spaces must be %20 there, not the form encoding's +.
            val path = URLEncoder.encode(reference.trim(), "UTF-8").replace("+", "%20")
            val connection = URL(Endpoints.bible() + path + "?translation=" + translation).openConnection() as HttpURLConnection
            try {
                when (connection.responseCode) {
                    200 -> JSONObject(connection.inputStream.bufferedReader().use { it.readText() }).let { it.getString("reference") to it.getString("text").trim() }
                    404 -> null
                    else -> error("HTTP " + connection.responseCode)
                }
            } finally {
                connection.disconnect()
            }
        }
    }
    val verse = reply.getOrNull()
    vm.stateFlow.update {
        when {
            verse != null -> it.copy(loading = false, reference = verse.first, verseText = verse.second, verseError = null)
            reply.isSuccess -> it.copy(loading = false, verseText = "", verseError = "Couldn't find \"" + reference.trim() + "\" - check the book, chapter and verse.")
            else -> it.copy(loading = false, verseText = "", verseError = "Couldn't reach the Bible text service - try again.")
        }
    }
}
