/*
 * Tests looking up a verse on the compose screen, both through the UI and by running
 * ReferenceSearchJob directly against a local HTTP server that answers as the model endpoint.
 * FakeModel starts that server on first use. answering points the app at it through the
 * calmevio.gemini.url system property for one block and resets the call counter, so each block can
 * check whether the model was asked. Reference-like input is resolved without the model; other
 * input is sent to it, and its JSON reply becomes suggestion chips or a nothing-found error.
 */
package com.codemunch.calmevio

import app.contacts.CalmevioViewModel
import app.contacts.ReferenceSearchJob
import app.contacts.copy
import com.sun.net.httpserver.HttpServer
import gemini.Reference
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A model endpoint that answers every request with one given text (null: HTTP 500), counting the requests. */
internal object FakeModel {
    /**
     * Volatile because the server's handler thread reads the reply that the test thread sets.
     */
    @Volatile
    private var reply: String? = null
    val calls = AtomicInteger()

    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when the URL
     * is built. The server starts on first access, and nothing here stops it.
     */
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                calls.incrementAndGet()
                // The request body is read and thrown away; every request gets the same reply,
                // whatever it asked.
                exchange.requestBody.readBytes()
                val text = reply
                // A text reply is wrapped as candidates[0].content.parts[0].text; a null reply
                // sends {} with status 500.
                val body = if (text == null) "{}".toByteArray() else JSONObject().put(
                    "candidates",
                    JSONArray().put(JSONObject().put("content", JSONObject().put("parts", JSONArray().put(JSONObject().put("text", text))))),
                ).toString().toByteArray()
                exchange.sendResponseHeaders(if (text == null) 500 else 200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    /** Runs [block] with the app's model pointed here, answering [text]; the stand-ins' setting is restored after. */
    fun <T> answering(text: String?, block: suspend () -> T): T {
        // Touching AppDriver.server first initialises that object before the current property
        // value is saved.
        AppDriver.server
        val saved = System.getProperty("calmevio.gemini.url")
        System.setProperty("calmevio.gemini.url", "http://127.0.0.1:" + server.address.port + "/")
        reply = text
        // The reply and the counter are reset before block runs, so calls counts only this block's
        // requests.
        calls.set(0)
        try {
            return runBlocking { block() }
        } finally {
            System.setProperty("calmevio.gemini.url", saved)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ComposeTest {
    /**
     * Opens the compose screen from home and waits until its Look up button appears.
     */
    private fun compose(): AppDriver {
        val app = AppDriver.home()
        app.click("Create today's image")
        app.waitFor("Look up")
        return app
    }

    @Test
    fun looksUpAReferenceInTheChosenTranslationOrShowsItsError() {
        val app = compose()
        app.type("Reference or topic", "John 3:16")
        app.click("Look up")
        assertTrue(app.waitFor("For God so loved the world, that he gave his only begotten Son"))
        // The same reference in WEB gives different wording, which shows the chosen translation is
        // used.
        app.click("WEB")
        app.click("Look up")
        assertTrue(app.waitFor("that he gave his one and only Son"))
        app.type("Reference or topic", "Hezekiah 3:1")
        app.click("Look up")
        assertTrue(app.waitFor("Couldn't find \"Hezekiah 3:1\" - check the book, chapter and verse."))
        // The error replaces the verse from the earlier lookup.
        assertFalse(app.shows("his one and only Son"))
        // An empty field starts nothing: the screen stays as it was.
        app.type("Reference or topic", "")
        val before = app.texts()
        app.click("Look up")
        app.settle(5)
        assertEquals(before, app.texts())
    }

    @Test
    fun aTopicGivesChipsAndTappingOneShowsThatVerseAndClearTakesThemAway() {
        val app = compose()
        // A nonsense topic ends in the nothing-found message; a topic that matches replaces that
        // message with chips.
        app.type("Reference or topic", "zebra xylophone")
        app.click("Look up")
        assertTrue(app.waitFor("Nothing found for that - try a reference, or different words."))
        app.type("Reference or topic", "shepherd")
        app.click("Look up")
        assertTrue(app.waitFor("Psalms 23:1"))
        assertFalse(app.shows("Nothing found"))
        // "Clear" takes the chips away, and itself with them.
        app.click("Clear")
        app.settle(5)
        assertFalse(app.shows("Speaks of") || app.shows("Clear"))
        // The query stays in the field after Clear, so pressing Look up again brings the chips
        // back.
        app.click("Look up")
        assertTrue(app.waitFor("Psalms 23:1"))
        app.click("Psalms 23:1")
        assertTrue(app.waitFor("The LORD is my shepherd; I shall not want."))
        assertTrue(app.shows("Continue"))
    }

    private fun search(vm: CalmevioViewModel, input: String, reply: String?): List<Reference> = FakeModel.answering(reply) {
        // Resets the reference, verse text and suggestions before each run so results do not carry
        // over. run() has finished its work when it returns, so searching must already be false.
        vm.stateFlow.update { it.copy(reference = input, verseText = "", suggestions = emptyList()) }
        ReferenceSearchJob(vm).run()
        assertFalse(vm.stateFlow.value.searching)
        vm.stateFlow.value.suggestions.map { it as Reference }
    }

    @Test
    fun searchRules() {
        val vm = CalmevioViewModel(RuntimeEnvironment.getApplication())
        // Reference-like input is looked up without asking the model; a longer phrase ending in a number is a topic.
        assertEquals(emptyList<Reference>(), search(vm, "1 John 4:19", """{"refs":[{"ref":"John 1:1","why":"x"}]}"""))
        assertEquals(0, FakeModel.calls.get())
        assertEquals("We love him, because he first loved us.", vm.stateFlow.value.verseText)
        // psalm 23 counts as a reference even though the model would fail here: no request is
        // made.
        search(vm, "psalm 23", null)
        assertEquals(0, FakeModel.calls.get())
        // Here the model is asked once, and its single ref becomes one suggestion.
        assertEquals(1, search(vm, "the joy of verse number 2", """{"refs":[{"ref":"John 1:1","why":"x"}]}""").size)
        assertEquals(1, FakeModel.calls.get())
        // A fenced reply is read; blank and non-object items and case-only duplicates are dropped, the first kept.
        assertEquals(
            listOf(Reference("John 3:16", "love"), Reference("Psalms 23:1", "")),
            search(vm, "love", "```json\n{\"refs\":[{\"ref\":\" John 3:16 \",\"why\":\"love\"},{\"ref\":\"\"},7,{\"ref\":\"john 3:16\",\"why\":\"again\"},{\"ref\":\"Psalms 23:1\"}]}\n```"),
        )
        assertEquals(null, vm.stateFlow.value.verseError)
        // Malformed JSON, a reply without refs, and a failed call all read as nothing found.
        for (reply in listOf("{\"refs\":[{\"ref\":", "{\"lines\":[]}", null)) {
            assertEquals(emptyList<Reference>(), search(vm, "love", reply))
            assertEquals("Nothing found for that - try a reference, or different words.", vm.stateFlow.value.verseError)
        }
    }
}
