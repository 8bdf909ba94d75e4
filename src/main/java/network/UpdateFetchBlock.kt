package network

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

/** GETs [url]: the response body as text, or null when the request fails or is not answered with 200. */
class UpdateFetchBlock(private val url: String) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = runCatching {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Reading responseCode sends the GET. A non-200 answer gives null without reading the
            // body. Any exception also gives null.
            if (connection.responseCode == 200) connection.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            // Runs on every path, including when reading the body throws.
            connection.disconnect()
        }
    }.getOrNull()
}
