package app.contacts

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.Endpoints

/**
 * The image service (network.Endpoints.images()): each image session keeps the session's
 * latest image at a URL the app can fetch back, until the session is ended.
 */
class ImageClient {
    /** The image at [url], or null when it cannot be had. */
    suspend fun fetchImage(url: String): ByteArray? = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode == 200) connection.inputStream.use { it.readBytes() } else null
            } finally {
                connection.disconnect()
            }
        }.getOrNull()
    }

    /** Stores [png] as the image of session [id]; its URL, or null when the service refused it. */
    suspend fun upload(id: String, png: ByteArray): String? = withContext(Dispatchers.IO) {
        val url = imageUrl(id)
        runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "PUT"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "image/png")
                connection.outputStream.use { it.write(png) }
                if (connection.responseCode in 200..299) url else null
            } finally {
                connection.disconnect()
            }
        }.getOrNull()
    }

    /** Ends session [id]: its image stays, and it takes no new one. Throws when the service cannot be told. */
    suspend fun endSession(id: String) = withContext(Dispatchers.IO) {
        val connection = URL(Endpoints.images() + "sessions/" + id).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "DELETE"
            if (connection.responseCode !in 200..299) throw IOException("Ending image session $id: HTTP " + connection.responseCode)
        } finally {
            connection.disconnect()
        }
    }

    private fun imageUrl(id: String) = Endpoints.images() + "sessions/" + id + "/image"
}
