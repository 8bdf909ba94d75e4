/*
 * Stand-in for the Gemini API's generateContent method (network.Endpoints.gemini(), by default
 * generativelanguage.googleapis.com), served by StubServer on this machine. A model cannot be
 * rebuilt here, so this is a plain program that answers each request from its own input, in the
 * real request/response JSON shape. It tells gemini.GeminiClient's four requests apart:
 *  - responseModalities holding IMAGE: an image request; the answer is a PNG drawn from the prompt
 *    text (a gradient and circles whose colours and places come from the prompt's hashes) and, as
 *    the real model gives a new picture each time, from a count of the requests;
 *  - a prompt asking for {"lines": ...}: a verse layout, built from the words of its "Verse:" part;
 *  - a prompt asking for {"refs": ...}: references whose verses (verses.tsv) contain the words of
 *    its "Topic:" line, an empty list when none does;
 *  - a prompt asking for a "short prayer": a prayer built from the words of its "Verse:" part.
 * Anything else gets 400 INVALID_ARGUMENT.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.GradientPaint
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject

internal object ModelService {
    private val stopWords = setOf(
        "the", "and", "for", "with", "that", "this", "from", "into", "about", "when", "what", "who", "how",
        "are", "was", "were", "you", "your", "our", "its", "his", "her", "their", "them", "they", "has", "have",
        "not", "but", "all", "any", "some", "out", "over", "under", "through", "unto", "thee", "thou", "thy",
    )

    private val imageRequests = AtomicInteger()

    fun handle(exchange: HttpExchange) {
        // Any model name is accepted and no API key is checked, unlike the Gemini API, which
        // answers 404 for an unknown model and refuses a request without a key.
        if (exchange.requestMethod != "POST" || !exchange.requestURI.path.endsWith(":generateContent")) {
            return respondJson(exchange, 404, error(404, "NOT_FOUND", "Unknown method"))
        }
        // A body that is not JSON fails here and StubServer answers 500, where the Gemini API
        // answers 400 INVALID_ARGUMENT.
        val request = JSONObject(exchange.requestBody.bufferedReader().readText())
        val parts = request.getJSONArray("contents").getJSONObject(0).getJSONArray("parts")
        val prompt = (0 until parts.length()).joinToString("") { parts.getJSONObject(it).optString("text") }
        val modalities = request.optJSONObject("generationConfig")?.optJSONArray("responseModalities")?.toString().orEmpty()
        val part = when {
            modalities.contains("IMAGE", ignoreCase = true) -> JSONObject().put(
                "inlineData",
                JSONObject().put("mimeType", "image/png").put("data", Base64.getEncoder().encodeToString(drawImage(prompt))),
            )
            prompt.contains("{\"lines\":") -> JSONObject().put("text", layout(field(prompt, "Verse"), variation(prompt)).toString())
            prompt.contains("{\"refs\":") -> JSONObject().put("text", suggestions(field(prompt, "Topic")).toString())
            prompt.contains("short prayer") -> JSONObject().put("text", prayer(field(prompt, "Reference"), field(prompt, "Verse"), variation(prompt)))
            else -> return respondJson(exchange, 400, error(400, "INVALID_ARGUMENT", "Unrecognised request"))
        }
        val content = JSONObject().put("role", "model").put("parts", JSONArray().put(part))
        // Only candidates come back; the Gemini API also sends usageMetadata and modelVersion.
        respondJson(exchange, 200, JSONObject().put("candidates", JSONArray().put(JSONObject().put("content", content).put("finishReason", "STOP"))))
    }

    private fun error(code: Int, status: String, message: String) =
        JSONObject().put("error", JSONObject().put("code", code).put("message", message).put("status", status))

    /** The text after "Name: " at a line start; "Verse" is the prompt's last part, so it runs to the end (a range spans lines). */
    private fun field(prompt: String, name: String): String {
        val match = Regex("(?m)^$name: ").find(prompt) ?: return ""
        val rest = prompt.substring(match.range.last + 1)
        return (if (name == "Verse") rest else rest.substringBefore('\n')).trim()
    }

    private fun variation(prompt: String) = Regex("""variation (\d+)""").find(prompt)?.groupValues?.get(1)?.toInt() ?: 0

    private fun letters(text: String) = Regex("[A-Za-z']+").findAll(text).map { it.value.lowercase().trim('\'') }.toList()

    /** The verse's key words: the longest words that are not small connecting words. */
    private fun keyWords(text: String) = letters(text).filter { it.length >= 4 && it !in stopWords }.distinct().sortedByDescending { it.length }

    /** Every word of the verse in order: the longest alone on a large centred line, the rest in lines of three or four. */
    private fun layout(verse: String, variation: Int): JSONObject {
        val words = verse.split(Regex("\\s+")).filter { it.isNotBlank() }
        val random = Random(variation)
        val emphasis = words.indices.maxByOrNull { words[it].length } ?: -1
        val lines = JSONArray()
        var line = JSONArray()
        fun flush(align: String) {
            if (line.length() > 0) lines.put(JSONObject().put("align", align).put("runs", line))
            line = JSONArray()
        }
        val aligns = listOf("start", "center", "end")
        words.forEachIndexed { i, word ->
            if (i == emphasis) {
                flush(aligns[random.nextInt(3)])
                line.put(JSONObject().put("text", word).put("style", if (random.nextBoolean()) "display" else "script").put("size", 2.2).put("vertical", false))
                flush("center")
            } else {
                line.put(JSONObject().put("text", word).put("style", if (word.length <= 3) "caps" else "body").put("size", 0.7).put("vertical", false))
                if (line.length() >= 3 + random.nextInt(2)) flush(aligns[random.nextInt(3)])
            }
        }
        flush(aligns[random.nextInt(3)])
        return JSONObject().put("lines", lines)
    }

    /** Up to five references whose KJV or WEB text holds the most of the topic's words. */
    private fun suggestions(topic: String): JSONObject {
        // "times" looks for "time...", "hopes" for "hope..."
        val stems = letters(topic).filter { it.length >= 3 && it !in stopWords }.distinct()
            .map { if (it.length > 4 && it.endsWith("s")) it.dropLast(1) else it }
        val refs = JSONArray()
        Verses.all
            .map { verse ->
                val words = letters(verse.kjv + " " + verse.web)
                verse to stems.filter { stem -> words.any { it.startsWith(stem) } }
            }
            .filter { it.second.isNotEmpty() }
            .sortedByDescending { it.second.size }
            .take(5)
            .forEach { (verse, found) -> refs.put(JSONObject().put("ref", verse.reference).put("why", "Speaks of " + found.joinToString(" and "))) }
        return JSONObject().put("refs", refs)
    }

    /** Two or three sentences around two of the verse's key words; the variation picks the words and the wording. */
    private fun prayer(reference: String, verse: String, variation: Int): String {
        val keys = keyWords(verse)
        val first = keys.getOrElse(variation % maxOf(keys.size, 1)) { "your word" }
        val second = keys.getOrElse((variation + 1) % maxOf(keys.size, 1)) { "your love" }.takeIf { it != first } ?: "your love"
        return when (variation % 3) {
            0 -> "Thank you for $reference and its words of $first and $second. Keep my heart close to you today. Amen."
            1 -> "As $reference speaks of $first and $second, let those words shape all I do today. Amen."
            else -> "Write $first and $second on my heart today, as $reference does. Thank you that your word is true. Amen."
        }
    }

    /** A 1024x1024 PNG: a diagonal gradient and soft circles, chosen from hashes of the prompt and its words and the request's count. */
    private fun drawImage(prompt: String): ByteArray {
        val size = 1024
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        val request = imageRequests.incrementAndGet()
        val hash = prompt.hashCode() xor (request * -0x61c88647)
        g.paint = GradientPaint(0f, 0f, Color(hash and 0xFFFFFF), size.toFloat(), size.toFloat(), Color(Integer.rotateLeft(hash, 12) and 0xFFFFFF))
        g.fillRect(0, 0, size, size)
        for (word in letters(prompt).distinct().take(12)) {
            val random = Random(word.hashCode() + request)
            g.color = Color(255, 255, 255, 30 + random.nextInt(40))
            val r = 60 + random.nextInt(220)
            g.fillOval(random.nextInt(size) - r, random.nextInt(size) - r, 2 * r, 2 * r)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
