/*
 * Stand-in for the Bible-text service (network.Endpoints.bible(), by default bible-api.com), served
 * by StubServer on this machine. It answers GET {base}{reference}?translation=kjv|web the way the
 * real service does - JSON with "reference" and "text", or 404 {"error":"not found"} - looking the
 * reference up in the verse data file beside it (verses.tsv: a few dozen verses, KJV and WEB).
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import org.json.JSONObject

/** One verse of verses.tsv. */
internal class VerseEntry(val book: String, val chapter: Int, val verse: Int, val kjv: String, val web: String) {
    val reference get() = "$book $chapter:$verse"
}

/** The verse data file, read once from the classpath. */
internal object Verses {
    val all: List<VerseEntry> by lazy {
        Verses::class.java.getResourceAsStream("verses.tsv")!!.bufferedReader().readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
            .map { line ->
                val (book, place, kjv, web) = line.split('\t')
                val (chapter, verse) = place.split(':').map { it.toInt() }
                VerseEntry(book, chapter, verse, kjv, web)
            }
    }

    /** "1 Corinthians" and "1corinthians" are one book; "Psalm" is read as "Psalms". */
    private fun bookKey(name: String) = name.lowercase().replace(" ", "").let { if (it == "psalm") "psalms" else it }

    private val referencePattern = Regex("""^\s*((?:[1-3]\s*)?[A-Za-z][A-Za-z ]*?)\s*(\d+)\s*:\s*(\d+)(?:\s*-\s*(\d+))?\s*$""")

    /** The verses of "Book C:V" or "Book C:V-W", or null when the reference is malformed or any verse is missing. */
    fun find(reference: String): List<VerseEntry>? {
        val match = referencePattern.matchEntire(reference) ?: return null
        val book = bookKey(match.groupValues[1])
        val chapter = match.groupValues[2].toInt()
        val first = match.groupValues[3].toInt()
        val last = match.groupValues[4].ifEmpty { match.groupValues[3] }.toInt()
        if (last < first) return null
        return (first..last).map { verse ->
            all.firstOrNull { bookKey(it.book) == book && it.chapter == chapter && it.verse == verse } ?: return null
        }
    }
}

internal object BibleService {
    fun handle(exchange: HttpExchange, prefix: String) {
        val reference = exchange.requestURI.path.removePrefix(prefix)
        val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        // The real service's default translation is the WEB.
        val translation = query["translation"].orEmpty().ifEmpty { "web" }.lowercase()
        // Only KJV and WEB are known here; the real service offers more translations.
        if (translation != "kjv" && translation != "web") {
            return respondJson(exchange, 404, JSONObject().put("error", "translation not found"))
        }
        // A verse missing from verses.tsv gives 404 here, though the real service holds the whole
        // Bible.
        val verses = Verses.find(reference) ?: return respondJson(exchange, 404, JSONObject().put("error", "not found"))
        val first = verses.first()
        val name = first.reference + if (verses.size > 1) "-" + verses.last().verse else ""
        // Like the real service, the text is the verses' texts, each ending with a newline.
        val text = verses.joinToString("") { (if (translation == "kjv") it.kjv else it.web) + "\n" }
        respondJson(exchange, 200, JSONObject().put("reference", name).put("text", text).put("translation_id", translation))
    }
}
