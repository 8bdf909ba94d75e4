package com.codemunch.calmevio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.contacts.CalmevioImageRenderer
import app.contacts.CalmevioState
import app.contacts.CalmevioViewModel
import app.contacts.ParseVerseLines
import app.contacts.SummaryJob
import app.contacts.copy
import gemini.Align
import gemini.StyledWord
import gemini.TextCase
import gemini.Verse
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowPaint

/** Text metrics in proportion to the text size (a character is half of it wide), in place of the legacy ones that ignore it. */
@Implements(Paint::class)
class SizedPaint : ShadowPaint() {
    /**
     * Width is half the text size per character, so "Everlasting" at size 100 measures 11 * 100 /
     * 2 = 550.
     */
    @Implementation
    override fun measureText(text: String): Float = text.length * getTextSize() / 2

    /**
     * The box runs from 0.7 text sizes above the baseline down to it, as wide as measureText gives
     * for the slice.
     */
    @Implementation
    fun getTextBounds(text: String, start: Int, end: Int, bounds: Rect) =
        bounds.set(0, (-0.7f * getTextSize()).toInt(), measureText(text.substring(start, end)).toInt(), 0)

    /**
     * Ascent 0.9 and descent 0.25 of the size, and a line spacing of 1.15 sizes, which the
     * renderer's 1.242 line height exceeds.
     */
    @Implementation
    fun getFontMetrics(metrics: Paint.FontMetrics): Float {
        metrics.ascent = -0.9f * getTextSize()
        metrics.descent = 0.25f * getTextSize()
        return 1.15f * getTextSize()
    }
}

/** Records each text the renderer draws: where, and at what size. */
@Implements(Canvas::class)
class TextRecorder : ShadowLegacyCanvas() {
    @Implementation
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        drawn += Triple(text, x, y) to paint.textSize
    }

    companion object {
        /**
         * Shared by every canvas and every test, so drawn() clears it before each render.
         */
        val drawn = ArrayList<Pair<Triple<String, Float, Float>, Float>>()
    }
}

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    /**
     * Clicks, then waits until the state has changed as asked and is no longer loading, so a stale
     * pre-click state is never returned.
     */
    private fun AppDriver.after(text: String, changed: (CalmevioState) -> Boolean): CalmevioState {
        click(text)
        settle(200) { changed(vm.state.value) && !vm.state.value.loading }
        return vm.state.value
    }

    @Test
    fun previewRendersRegeneratesReshufflesKeepsAndPrays() {
        val app = AppDriver.home()
        app.click("Create today's image")
        app.type("Reference or topic", "Psalms 46:1")
        app.click("Look up")
        app.waitFor("God is our refuge")
        // The render starts as the preview opens, without a tap on Generate.
        val first = app.after("Continue") { it.preview != null }
        assertEquals(1080 to 1080, first.preview.width to first.preview.height)
        assertTrue(app.shows("Regenerate photo"))
        // Reshuffle changes only the emphasis; the background stays the same instance.
        val shuffled = app.after("Reshuffle") { it.preview !== first.preview }
        assertSame(first.background, shuffled.background)
        assertNotEquals(first.emphasis, shuffled.emphasis)
        val regenerated = app.after("Regenerate photo") { it.preview !== shuffled.preview }
        assertFalse(first.background.contentEquals(regenerated.background))
        val kept = app.after("Keep this one") { it.kept }
        assertTrue(kept.kept && kept.personalNote.isNotBlank() && app.shows(kept.personalNote))
        val next = app.after("Write another") { it.personalNote != kept.personalNote }
        assertTrue(app.shows(next.personalNote))
        val prayed = app.after("Write a prayer") { it.prayer.isNotBlank() }
        assertTrue(app.shows(prayed.prayer))
        // With the message built, the prompt is kept, yet Regenerate photo still gives a new picture.
        val again = app.after("Regenerate photo") { it.preview !== prayed.preview }
        assertFalse(prayed.background.contentEquals(again.background))
        // A new image empties the message: it is built again, though one was loaded before.
        app.vm.stateFlow.update { it.copy(personalNote = "") }
        app.vm.updateMessage()
        assertTrue(app.vm.state.value.personalNote.isNotBlank())
        // With no verse, Reshuffle leaves the preview as it is.
        app.vm.stateFlow.update { it.copy(verseText = "") }
        // Nothing changes here, so the wait ends as soon as loading is over.
        val blank = app.after("Reshuffle") { true }
        assertSame(again.preview, blank.preview)
        assertEquals(null, blank.error)
    }

    private fun word(text: String, case: TextCase = TextCase.body, size: Float = 1f) = StyledWord(text, case, size, false)

    private fun run(text: String, style: String = "body", size: Double = 1.0) = """{"text":"$text","style":"$style","size":$size}"""

    private fun line(align: String, vararg runs: String) = """{"align":"$align","runs":[${runs.joinToString(",")}]}"""

    private fun lines(vararg lines: String) = """{"lines":[${lines.joinToString(",")}]}"""

    /**
     * A null reply makes the model call fail, which leaves the local layout.
     */
    private fun layout(verse: String, index: Int, reply: String? = null) =
        FakeModel.answering(reply) { ParseVerseLines(CalmevioState().copy(reference = "John 3:16", verseText = verse), index) }

    @Test
    fun parseVerseLinesTakesAValidModelLayoutElseItsOwn() {
        val verse = "For God so loved the world"
        val local = layout(verse, 3)
        // The local layout depends only on the verse and index: the same input gives an equal
        // layout.
        assertEquals(local, layout(verse, 3))
        assertEquals(verse.split(" "), local.flatMap { verseLine -> verseLine.words.map { it.text } })
        // The longest word, the first of a tie, has a centred line of its own.
        val centred = local.single { it.words.any { word -> word.size == 2f } }
        assertEquals(Align.center to listOf("loved"), centred.align to centred.words.map { it.text })
        assertEquals(listOf(Verse(listOf(word("Jesus", TextCase.display, 1.6f)), Align.center)), layout("Jesus", 5))
        // A valid layout (here fenced) is taken: sizes clamped, an unknown alignment centred, a lone small last word joined.
        val small = listOf("so", "loved", "the").map { run(it, size = 0.7) }.toTypedArray()
        // 0.1 is raised to 0.25 and 9.0 cut to 3.5; the lone 0.7 "world" joins the line before it,
        // which keeps "end".
        assertEquals(
            listOf(
                Verse(listOf(word("For", TextCase.caps, 0.25f), word("God", TextCase.display, 3.5f)), Align.center),
                Verse(listOf("so", "loved", "the", "world").map { word(it, size = 0.7f) }, Align.end),
            ),
            layout(verse, 3, "```json\n" + lines(line("sideways", run("For", "caps", 0.1), run("God", "display", 9.0)), line("end", *small), line("start", run("world", size = 0.7))) + "\n```"),
        )
        // A blank word, an unknown style, other words, a line without words, or no JSON: the local layout.
        val rest = line("center", run("so"), run("loved"), run("the"), run("world"))
        // The last case drops the closing brace, so the JSON is cut short.
        for (bad in listOf(
            lines(line("center", run("For"), run(" "), run("God")), rest),
            lines(line("center", run("For"), run("God", "bold")), rest),
            lines(line("center", run("For"), run("Gods")), rest),
            lines(line("center", run("For"), run("God")), line("center"), rest),
            lines(line("center", run("For"), run("God")), rest).dropLast(1),
        )) assertEquals(local, layout(verse, 3, bad))
    }

    /**
     * Runs the job on this thread under the given reply and reads the prayer it leaves.
     */
    private fun prayer(vm: CalmevioViewModel, reply: String?) = FakeModel.answering(reply) { SummaryJob(vm).run(); vm.stateFlow.value.prayer }

    @Test
    fun summaryJobTrimsTheModelsPrayer() {
        val vm = CalmevioViewModel(RuntimeEnvironment.getApplication())
        vm.stateFlow.update { it.copy(reference = "John 11:35", verseText = "Jesus wept.") }
        // Fences, quotes, the "Dear Lord," address, bold marks, the blank line and "Amen." go;
        // "thank" is capitalised.
        assertEquals(
            "Thank you for this day. Keep me close. Guide my steps.",
            prayer(vm, "```\n\"Dear Lord, thank you for **this** day.\n\nKeep me close. Guide my steps. Amen.\"\n```"),
        )
        // A failed call keeps the prayer there was.
        assertEquals("Thank you for this day. Keep me close. Guide my steps.", prayer(vm, null))
        // Over 220 characters: cut after a sentence ending past 110, else after a whole word, with a period.
        val long = "May " + "grace ".repeat(24).trim() + "."
        // The reply is 281 characters; without "Father: " the first sentence ends at 148, past
        // 110, so the cut falls there.
        assertEquals(long, prayer(vm, "Father: $long And " + "peace ".repeat(20).trim() + "."))
        // 299 characters with no period: "Grace" plus 35 words is 215, the next would pass 220,
        // and a period is added.
        assertEquals("Grace" + " grace".repeat(35) + ".", prayer(vm, "grace ".repeat(50).trim()))
    }

    /** The texts the renderer draws for [lines], the reference label left out: (text, x, baseline) to text size. */
    private fun drawn(vararg lines: Verse): List<Pair<Triple<String, Float, Float>, Float>> {
        val vm = CalmevioViewModel(RuntimeEnvironment.getApplication())
        TextRecorder.drawn.clear()
        // Renders on this thread with an empty background and returns the bitmap.
        val bitmap = CalmevioImageRenderer(CalmevioState(), ByteArray(0), lines.toList(), vm, false, 0, null).invokeSuspend(Unit) as Bitmap
        assertEquals(1080 to 1080, bitmap.width to bitmap.height)
        // Empty texts are dropped, which leaves the default state's reference label out.
        return TextRecorder.drawn.filter { it.first.first.isNotEmpty() }
    }

    /**
     * Sizes and positions come from float division, so they are compared to within 0.01.
     */
    private fun assertNear(expected: Float, actual: Float) = assertEquals(expected, actual, 0.01f)

    @Test
    @Config(shadows = [SizedPaint::class, TextRecorder::class])
    fun theRendererFitsTheTextInItsBoxAndClampsIt() {
        // The box is 86% of the 1080 square, 928.8 wide from x = 75.6 and 864 tall; a line is 1.242 text sizes tall.
        // The largest size that fits: by width (5.5 sizes wide), by height (ten lines), or the 300 cap.
        assertNear(928.8f / 5.5f, drawn(Verse(listOf(word("Everlasting")), Align.center)).single().second)
        val ten = drawn(*Array(10) { Verse(listOf(word("a")), Align.start) })
        // Ten lines need 12.42 sizes of height: 864 / 12.42 ≈ 69.6.
        assertNear(864f / 12.42f, ten[0].second)
        // The box top is 108 (half of 1080 - 864), plus half the extra leading, plus the 0.9
        // ascent.
        assertNear(108f + (1.242f - 1.15f) / 2 * ten[0].second + 0.9f * ten[0].second, ten[0].first.third)
        // Five letters are 2.5 sizes wide and would fit at 371, so the 300 cap applies.
        assertNear(300f, drawn(Verse(listOf(word("Peace")), Align.center)).single().second)
        // Below the 56 floor the size shrinks to fit, but to no less than 35% of it.
        assertNear(864f / 24.84f, drawn(*Array(20) { Verse(listOf(word("a")), Align.start) })[0].second)
        // Sixty lines would need about 11.6, below the 19.6 that is 35% of 56.
        assertNear(19.6f, drawn(*Array(60) { Verse(listOf(word("a")), Align.start) })[0].second)
        // A word wider than the box starts at its left edge, not off the image.
        assertNear(75.6f, drawn(Verse(listOf(word("m".repeat(80))), Align.center)).single().first.second)
        // The smallest word keeps 30% of the largest's size; a long line wraps inside the box.
        val words = drawn(Verse(listOf(word("still", size = 3.5f), word("and", size = 0.25f)) + List(12) { word("know", size = 0.25f) }, Align.start))
        // 0.25 / 3.5 is about 7% of the largest, raised to 30%.
        assertNear(0.3f * words[0].second, words[1].second)
        // More than one baseline shows that the line wrapped.
        assertTrue(words.map { it.first.third }.distinct().size > 1)
        // Each word, at half its size per character, lies between 75.6 and 1004.4, with 0.1 of
        // slack.
        for ((place, size) in words) assertTrue(place.second >= 75.5f && place.second + place.first.length * size / 2 <= 1004.5f)
    }
}
