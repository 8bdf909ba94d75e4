/*
 * Stand-in for the image service (network.Endpoints.images(), setting calmevio.images.url), served
 * by StubServer on this machine. It keeps, per image session, the latest image uploaded:
 *  - PUT    sessions/{id}/image  stores the request body as the session's image (409 once the
 *                                session has ended);
 *  - GET    sessions/{id}/image  serves it back (404 when there is none);
 *  - DELETE sessions/{id}        ends the session: its image stays served.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

internal object ImageService {
    private val images = ConcurrentHashMap<String, ByteArray>()
    private val ended = ConcurrentHashMap.newKeySet<String>()

    /** Answers a request under [base], the service's URL, whose path is [prefix]. */
    fun handle(exchange: HttpExchange, prefix: String, base: String) {
        val parts = exchange.requestURI.path.removePrefix(prefix).trim('/').split('/')
        val id = parts.getOrNull(1).orEmpty()
        val isImage = parts.size == 3 && parts[2] == "image"
        when {
            parts[0] != "sessions" || id.isEmpty() || parts.size > 3 || (parts.size == 3 && !isImage) ->
                respondJson(exchange, 404, JSONObject().put("error", "not found"))
            isImage && exchange.requestMethod == "PUT" ->
                if (id in ended) respondJson(exchange, 409, JSONObject().put("error", "session $id has ended"))
                else {
                    images[id] = exchange.requestBody.readBytes()
                    respondJson(exchange, 201, JSONObject().put("url", base + "sessions/$id/image"))
                }
            isImage && exchange.requestMethod == "GET" -> {
                val image = images[id]
                if (image == null) respondJson(exchange, 404, JSONObject().put("error", "no image"))
                else respond(exchange, 200, "image/png", image)
            }
            !isImage && exchange.requestMethod == "DELETE" -> {
                ended += id
                respondJson(exchange, 200, JSONObject().put("id", id).put("ended", true))
            }
            else -> respondJson(exchange, 405, JSONObject().put("error", "method not allowed"))
        }
    }
}
