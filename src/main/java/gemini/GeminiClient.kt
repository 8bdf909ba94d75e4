package gemini

import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.Endpoints
import org.json.JSONArray
import org.json.JSONObject

/**
 * The model behind the verse features, called over the Gemini API's generateContent REST method.
 * Each call returns the model's reply (text, or image bytes), or null on any failure; the callers
 * parse the text themselves.
 */
object GeminiClient {
    private const val TEXT_MODEL = "gemini-2.5-flash"
    private const val IMAGE_MODEL = "gemini-2.5-flash-image"

    /** A short prayer drawn from the verse; [variation] asks for a different wording each time. */
    suspend fun summarize(ref: String, text: String, variation: Int): String? = generateText(
        """
        Write a short prayer inspired by this Bible verse, to print under it on an image.
        Two or three sentences, under 220 characters. Plain text only: no greeting line, no title, no quotation marks, no Markdown.
        This is variation $variation; word each variation differently.
        """.trimIndent() + "\nReference: $ref\nVerse: $text",
        "text/plain",
    )

    /** Candidate references for a topic, as JSON: {"refs":[{"ref","why"}]}. */
    suspend fun suggestReferences(topic: String): String? = generateText(
        """
        Suggest up to five Bible references (book chapter:verse, a single verse or a short range) that speak to the topic below.
        Reply with JSON only, in this shape: {"refs":[{"ref":"Book 1:2","why":"one short reason"}]}
        Use an empty list when nothing fits.
        """.trimIndent() + "\nTopic: $topic",
        "application/json",
    )

    /** The verse laid out as styled lines, as JSON: {"lines":[{"align","runs":[{"text","style","size","vertical"}]}]}. */
    suspend fun layoutVerse(ref: String, text: String, index: Int): String? = generateText(
        """
        Lay out this Bible verse for a square image, as lines of styled words.
        Reply with JSON only, in this shape: {"lines":[{"align":"center","runs":[{"text":"word","style":"body","size":1.0,"vertical":false}]}]}
        "align" is one of start, center, end; "style" is one of display, script, caps, body; "size" is relative, from 0.25 to 3.5 (body words near 0.7); "vertical" turns a word sideways and is rare.
        Use every word of the verse exactly once, in order, with its punctuation, and no other text. Give one or two key words a large display or script style.
        This is variation $index; give each variation a different arrangement.
        """.trimIndent() + "\nReference: $ref\nVerse: $text",
        "application/json",
    )

    /** A background image for the prompt, as the image model's bytes (PNG or JPEG). */
    suspend fun generateImage(prompt: String): ByteArray? {
        // Asks for image output only. A reply with no parts gives null.
        val parts = generate(IMAGE_MODEL, prompt, JSONObject().put("responseModalities", JSONArray().put("IMAGE"))) ?: return null
        // Only the first part that carries inline data is used; any text parts are skipped.
        val image = (0 until parts.length()).map { parts.getJSONObject(it) }.firstOrNull { it.has("inlineData") } ?: return null
        // The image bytes arrive as base64 text inside the JSON.
        return Base64.getDecoder().decode(image.getJSONObject("inlineData").getString("data"))
    }

    private suspend fun generateText(prompt: String, mimeType: String): String? {
        // responseMimeType asks the model for JSON or plain text. Callers still parse what comes
        // back.
        val parts = generate(TEXT_MODEL, prompt, JSONObject().put("responseMimeType", mimeType)) ?: return null
        // Text split over several parts is joined in order. A part without text adds an empty
        // string.
        return (0 until parts.length()).joinToString("") { parts.getJSONObject(it).optString("text") }
    }

    /** One generateContent call; the parts of the first candidate's reply. */
    private suspend fun generate(model: String, prompt: String, config: JSONObject): JSONArray? = withContext(Dispatchers.IO) {
        // Any exception, from opening the connection to reading the reply, turns into null.
        runCatching {
            val request = JSONObject()
                .put("contents", JSONArray().put(JSONObject().put("parts", JSONArray().put(JSONObject().put("text", prompt)))))
                .put("generationConfig", config)
            // Endpoints gives base URLs that end with a slash, so the path is appended directly.
            val connection = URL(Endpoints.gemini() + "v1beta/models/" + model + ":generateContent").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // The key is read from a system property on every call.
                connection.setRequestProperty("x-goog-api-key", System.getProperty("calmevio.gemini.key", ""))
                // toByteArray encodes the request as UTF-8, so verse text in any script is sent
                // intact.
                connection.outputStream.use { it.write(request.toString().toByteArray()) }
                // Any status other than 200 gives null without reading the body.
                if (connection.responseCode != 200) return@runCatching null
                // The body is read whole. A missing candidates, content or parts field throws,
                // which gives null.
                val reply = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                // Only the first candidate is used; any others are ignored.
                reply.getJSONArray("candidates").getJSONObject(0).getJSONObject("content").getJSONArray("parts")
            } finally {
                // Runs after the early return and after a parse error as well.
                connection.disconnect()
            }
        }.getOrNull()
    }
}
