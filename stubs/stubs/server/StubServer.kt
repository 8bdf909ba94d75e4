/*
 * The local stand-in server for the HTTP services the app talks to, which cannot be reached from
 * here: one JDK HttpServer on 127.0.0.1 (a free port) that serves, under path prefixes,
 *  - /gemini/  the Gemini API's generateContent (ModelService.kt),
 *  - /bible/   the Bible-text service (BibleService.kt, with verses.tsv),
 *  - /updates/ the update server: version.json and the apk files of a folder (replaces the
 *              published update site),
 *  - /images/  the image service (ImageService.kt).
 * start() points the app at it by setting the settings network.Endpoints reads
 * (calmevio.gemini.url, calmevio.bible.url, calmevio.updates.url, calmevio.images.url).
 * Tests and the start command run it.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import org.json.JSONObject

class StubServer private constructor(private val server: HttpServer, private val updates: File) {
    /** The server's root, e.g. http://127.0.0.1:40123/ */
    val baseUrl = "http://127.0.0.1:" + server.address.port + "/"

    /** Publishes an update: the apk file and a version.json naming it, as the update server serves them. */
    fun putUpdate(version: String, apkName: String, apkBytes: ByteArray, notes: String) {
        File(updates, apkName).writeBytes(apkBytes)
        File(updates, "version.json").writeText(JSONObject().put("version", version).put("apk", apkName).put("notes", notes).toString())
    }

    fun stop() = server.stop(0)

    companion object {
        /** Starts the server on a free port of 127.0.0.1, serving updates from [updatesDir], and points the app's settings at it. */
        fun start(updatesDir: File = Files.createTempDirectory("calmevio-updates").toFile()): StubServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val stub = StubServer(server, updatesDir)
            server.createContext("/gemini/") { exchange -> answer(exchange) { ModelService.handle(it) } }
            server.createContext("/bible/") { exchange -> answer(exchange) { BibleService.handle(it, "/bible/") } }
            server.createContext("/updates/") { exchange ->
                answer(exchange) {
                    val file = File(updatesDir, it.requestURI.path.removePrefix("/updates/"))
                    if (file.isFile) respond(it, 200, "application/octet-stream", file.readBytes())
                    else respondJson(it, 404, JSONObject().put("error", "not found"))
                }
            }
            server.createContext("/images/") { exchange -> answer(exchange) { ImageService.handle(it, "/images/", stub.baseUrl + "images/") } }
            server.start()
            System.setProperty("calmevio.gemini.url", stub.baseUrl + "gemini/")
            System.setProperty("calmevio.bible.url", stub.baseUrl + "bible/")
            System.setProperty("calmevio.updates.url", stub.baseUrl + "updates/")
            System.setProperty("calmevio.images.url", stub.baseUrl + "images/")
            return stub
        }

        /** Runs a handler; a handler that fails answers 500 rather than leaving the client waiting. */
        private fun answer(exchange: HttpExchange, handler: (HttpExchange) -> Unit) {
            try {
                handler(exchange)
            } catch (e: Exception) {
                respondJson(exchange, 500, JSONObject().put("error", e.toString()))
            } finally {
                exchange.close()
            }
        }
    }
}

internal fun respond(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
    exchange.responseHeaders.set("Content-Type", contentType)
    exchange.sendResponseHeaders(status, body.size.toLong())
    exchange.responseBody.use { it.write(body) }
}

internal fun respondJson(exchange: HttpExchange, status: Int, json: JSONObject) =
    respond(exchange, status, "application/json; charset=utf-8", json.toString().toByteArray())
