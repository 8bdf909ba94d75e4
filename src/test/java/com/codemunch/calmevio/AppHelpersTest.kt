/*
 * Checks the AppHelpers library-style functions in two groups. AppHelpersTest runs on the plain
 * JVM and covers precondition checks with their exact messages, integer and float arithmetic, bit
 * packing, read-only collection shaping, line heights, size multipliers and server-timestamp
 * placeholders. AppHelpersPlatformTest runs under Robolectric, because resolving text-style
 * defaults reads the platform locale list and the multi-factor conversion builds the auth entry
 * types. Each test calls a helper directly and compares its result or its thrown message, so the
 * tests share no state and can run in any order.
 */
package com.codemunch.calmevio

import android.os.LocaleList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.LayoutDirection
import app.ui.util.*
import auth.PhoneFactorEntry
import auth.TotpFactorEntry
import coil.size.Scale
import com.google.android.gms.internal.firebase_auth_api.zzags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.function.ThrowingRunnable
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.DocumentValue
import style.UnspecifiedForegroundStyle
import text.ParagraphStyleData
import text.SpanStyleData
import text.TextStyleData
import unit.LinearFontScaleConverter
import unit.ScaledDensity

/** The rules of AppHelpers' library-style functions that need no Android. */
class AppHelpersTest {
    /**
     * Runs block, requires it to throw type or a subtype of it, and returns that exception's
     * message, so tests can compare the exact wording, including a null message.
     */
    private fun message(type: Class<out Throwable>, block: () -> Unit): String? =
        assertThrows(type, ThrowingRunnable(block)).message

    private val ioobe = IndexOutOfBoundsException::class.java
    private val iae = IllegalArgumentException::class.java

    @Test
    fun indexAndPositionChecksAcceptTheirRangeAndNameTheFirstProblem() {
        // The passing cases come first. An element index must be below size, but a position index
        // may equal size, so (3, 3) passes here and fails as an element index further down.
        checkElementIndex(0, 1)
        checkPositionIndex(3, 3)
        // A start equal to end is an empty range and is accepted, as (2, 2, 3) shows.
        checkPositionIndexes(0, 3, 3)
        checkPositionIndexes(2, 2, 3)
        assertEquals("index (3) must be less than size (3)", message(ioobe) { checkElementIndex(3, 3) })
        assertEquals("index (-1) must not be negative", message(ioobe) { checkElementIndex(-1, 3) })
        assertEquals("negative size: -2", message(iae) { checkElementIndex(0, -2) })
        assertEquals("index (4) must not be greater than size (3)", message(ioobe) { checkPositionIndex(4, 3) })
        // When index and size are both negative, the index problem is reported; a valid index with
        // a negative size gets the size message on the next line.
        assertEquals("index (-1) must not be negative", message(ioobe) { checkPositionIndex(-1, -2) })
        assertEquals("negative size: -2", message(iae) { checkPositionIndex(1, -2) })
        // Start is checked before end: end 9 is also out of range here, but only the start is
        // named.
        assertEquals("start index (-1) must not be negative", message(ioobe) { checkPositionIndexes(-1, 9, 3) })
        assertEquals("start index (4) must not be greater than size (3)", message(ioobe) { checkPositionIndexes(4, 9, 3) })
        assertEquals("end index (4) must not be greater than size (3)", message(ioobe) { checkPositionIndexes(1, 4, 3) })
        // Both bounds lie within size, yet an end below the start is still rejected.
        assertEquals("end index (1) must not be less than start index (2)", message(ioobe) { checkPositionIndexes(2, 1, 3) })
    }

    @Test
    fun argumentStateAndNullChecksThrowTheirMessages() {
        // The helpers order their parameters differently. The WithArg forms take the argument
        // first, WithInt takes the template first, and WithLong takes the condition first, as the
        // failing calls below show.
        checkArgument(true)
        checkArgumentWithMessage("m", true)
        // A null message is allowed while the condition holds; the message only matters on
        // failure.
        checkStateWithMessage(null, true)
        checkNotNullWithMessage(1, null)
        checkStateWithArg(null, "%s", true)
        // The bare form throws with no message at all, so the message read back is null.
        assertNull(message(iae) { checkArgument(false) })
        assertEquals("bad", message(iae) { checkArgumentWithMessage("bad", false) })
        // The %s placeholder is filled with the argument: 7 put into n=%s gives n=7.
        assertEquals("n=7", message(iae) { checkArgumentWithArg(7, "n=%s", false) })
        assertEquals("n=5", message(iae) { checkArgumentWithInt("n=%s", 5, false) })
        assertEquals("big 9", message(iae) { checkArgumentWithLong(false, "big %s", 9L) })
        val ise = IllegalStateException::class.java
        assertEquals("no x here", message(ise) { checkStateWithArg("x", "no %s here", false) })
        // For the state and not-null checks, a null message becomes the text null, but
        // requireNotNullWithMessage leaves the message null, as the last line shows.
        assertEquals("null", message(ise) { checkStateWithMessage(null, false) })
        val npe = NullPointerException::class.java
        assertEquals("null", message(npe) { checkNotNullWithMessage(null, null) })
        assertNull(message(npe) { requireNotNullWithMessage(null, null) })
    }

    @Test
    fun divideRoundingUpRoundsAwayFromZero() {
        // 7 / 2 is 3.5, which rounds up to 4. The negative cases give -4 rather than rounding
        // toward zero, so a negative operand only flips the sign of the result.
        assertEquals(4, divideRoundingUp(7, 2))
        assertEquals(-4, divideRoundingUp(-7, 2))
        assertEquals(-4, divideRoundingUp(7, -2))
        assertEquals(3, divideRoundingUp(6, 2))
        // Exact quotients and zero come back unchanged; a zero divisor throws the JVM's
        // integer-division ArithmeticException.
        assertEquals(0, divideRoundingUp(0, 5))
        assertEquals("/ by zero", message(ArithmeticException::class.java) { divideRoundingUp(1, 0) })
    }

    @Test
    fun binarySearchForGivesTheIndexOrMinusTheInsertionPointMinusOne() {
        // The list is sorted ascending. A missing key gives minus its insertion point minus one: 4
        // would go at index 2, giving -3, and 6 at index 3, giving -4; an empty list gives -1.
        val list = arrayListOf<Int?>(1, 3, 5)
        assertEquals(0, list.binarySearchFor(1))
        assertEquals(2, list.binarySearchFor(5))
        assertEquals(-3, list.binarySearchFor(4))
        assertEquals(-4, list.binarySearchFor(6))
        assertEquals(-1, arrayListOf<Int?>().binarySearchFor(1))
        // A null key matches a leading null element at index 0.
        assertEquals(0, arrayListOf<Int?>(null, 2).binarySearchFor(null))
    }

    @Test
    fun lerpGoesFromStartToStopAndLerpIntRoundsTheOffsetHalfUp() {
        // lerp gives start plus (stop - start) times fraction: 10 + 10 * 0.25 = 12.5.
        assertEquals(12.5f, lerp(10f, 20f, 0.25f), 0f)
        assertEquals(10f, lerp(10f, 20f, 0f), 0f)
        // The lerpInt results fit start plus the offset rounded half up. From 0 to 3 at 0.5 the
        // offset is 1.5, which gives 2. From 3 to 0 the offset is -1.5, which rounds up to -1, so
        // the result is also 2.
        assertEquals(2, lerpInt(0.5f, 0, 3))
        assertEquals(2, lerpInt(0.5f, 3, 0))
        assertEquals(3, lerpInt(0.25f, 0, 10))
        // In the same way, -2.5 rounds to -2, so 10 becomes 8, while 2.5 rounds to 3.
        assertEquals(8, lerpInt(0.25f, 10, 0))
    }

    @Test
    fun floatsArePackedHighAndLowAndHalvedWithoutSignSpill() {
        // packFloats puts the first float's bits in the high 32 bits and the second float's bits
        // in the low 32, as the decoding below shows.
        val packed = packFloats(-10f, -4f)
        assertEquals(-10f, Float.fromBits((packed shr 32).toInt()), 0f)
        assertEquals(-4f, Float.fromBits(packed.toInt()), 0f)
        assertEquals(packFloats(5f, 2f), halfSize(packFloats(10f, 4f)))
        // Halving a pair whose low float is negative still leaves the high float correct, so the
        // low half's sign bit does not carry into the high half.
        assertEquals(packFloats(-5f, -2f), halfSize(packed))
        // packTextUnit keeps the unit type in the bits masked by 0xff00000000 and the value's
        // float bits in the low 32. intToSp and doubleToSp both use type 1L shl 32.
        val sp = packTextUnit(2L shl 32, -1.5f)
        assertEquals(2L shl 32, sp and 0xff00000000L)
        assertEquals(-1.5f, Float.fromBits(sp.toInt()), 0f)
        assertEquals(packTextUnit(1L shl 32, 12f), intToSp(12))
        assertEquals(packTextUnit(1L shl 32, 1.5f), doubleToSp(1.5))
    }

    @Test
    fun typeIndexOfAcceptsOnlyOneBitFromOneTo256() {
        // The result is the position of the single set bit: 1 gives 0, 16 gives 4, and 256 gives
        // 8.
        assertEquals(0, typeIndexOf(1))
        assertEquals(4, typeIndexOf(16))
        assertEquals(8, typeIndexOf(256))
        // Each of these is rejected: 0 has no bit set, 3 has two, 512 is above 256, and -1 has
        // every bit set. The message prints the rejected value.
        for (bad in intArrayOf(0, 3, 512, -1)) {
            assertEquals("type needs to be >= FIRST and <= LAST, type=$bad", message(iae) { typeIndexOf(bad) })
        }
    }

    @Test
    fun readOnlyListsAndMapsTakeTheirShapeFromTheirSize() {
        // With no elements, the shared EmptyReadOnlyList instance is returned.
        assertSame(EmptyReadOnlyList, listOfElements<Int>())
        val array = arrayOf(1, 2)
        val view = listOfElements(*array)
        assertEquals(listOf(1, 2), view)
        // The list from listOfElements refuses additions, while the one from mutableListOfElements
        // accepts them.
        assertThrows(UnsupportedOperationException::class.java) { (view as MutableList<Int>).add(3) }
        val copy = mutableListOfElements(1, 2)
        copy.add(3)
        assertEquals(listOf(1, 2, 3), copy)
        assertEquals(listOf(1, 2), arrayListOfElements(1, 2))
        // listOfNonNull skips nulls and keeps the rest in order.
        assertEquals(arrayListOf(1, 2), listOfNonNull(1, null, 2))

        // optimizeReadOnlyList chooses by size. Empty gives the shared empty list and one element
        // gives a JDK singleton list. Two or more return the very same instance, so later changes
        // to it show through.
        assertSame(EmptyReadOnlyList, optimizeReadOnlyList(ArrayList<Int>()))
        assertEquals("java.util.Collections\$SingletonList", optimizeReadOnlyList(arrayListOf(1)).javaClass.name)
        val two = arrayListOf(1, 2)
        assertSame(two, optimizeReadOnlyList(two))
        assertSame(EmptyReadOnlyList, optimizeReadOnlyCopy(ArrayList<Int>()))
        assertEquals(listOf(7), optimizeReadOnlyCopy(arrayListOf(7)))
        // optimizeReadOnlyCopy copies where optimizeReadOnlyList does not: adding 3 to two
        // afterwards leaves frozen at [1, 2], and the copy rejects clear.
        val frozen = optimizeReadOnlyCopy(two)
        two.add(3)
        assertEquals(listOf(1, 2), frozen)
        assertThrows(UnsupportedOperationException::class.java) { (frozen as MutableList<Any?>).clear() }

        assertSame(EmptyReadOnlyMap, optimizeReadOnlyMap(emptyMap<String, Int>()))
        assertEquals(mapOf("a" to 1), optimizeReadOnlyMap(hashMapOf("a" to 1)))
        // The insertion order of a linked map is kept, b before a, and the result does not pick up
        // the key added to the source afterwards.
        val source = linkedMapOf("b" to 2, "a" to 1)
        val map = optimizeReadOnlyMap(source)
        source["c"] = 3
        assertEquals(listOf("b", "a"), map.keys.toList())
        assertThrows(UnsupportedOperationException::class.java) { (map as MutableMap<Any?, Any?>).clear() }
    }

    @Test
    fun lineHeightIsDirectUpToScale105ThenARatioOfTheFontSize() {
        val sp24 = intToSp(24)
        // Up to scale 1.05 the sp line height is converted directly and the 40 px font size plays
        // no part: 24 * 2 * 1 = 48 px, and 24 * 1 * 1.05 = 25.2 px.
        assertEquals(48f, resolveLineHeightPx(sp24, 40f, ScaledDensity(2f, 1f, LinearFontScaleConverter(1f))), 1e-4f)
        assertEquals(25.2f, resolveLineHeightPx(sp24, 40f, ScaledDensity(1f, 1.05f, LinearFontScaleConverter(1.05f))), 1e-4f)
        // 40 px at density 1.25 and font scale 2 is a 16 sp font: 24 / 16 = 1.5 times 40 px.
        assertEquals(60f, resolveLineHeightPx(sp24, 40f, ScaledDensity(1.25f, 2f, LinearFontScaleConverter(2f))), 1e-4f)
        val density = ScaledDensity(1f, 1f, LinearFontScaleConverter(1f))
        // Unit type 2L shl 32 is read as a multiple of the font size: 1.2 * 40 px = 48 px. Type 0
        // gives NaN.
        assertEquals(48f, resolveLineHeightPx(packTextUnit(2L shl 32, 1.2f), 40f, density), 1e-4f)
        assertTrue(resolveLineHeightPx(packTextUnit(0L, 1.2f), 40f, density).isNaN())
    }

    @Test
    fun cornerRadiusIsCircularWhenBothRadiiAreEqual() {
        // The radius pair is packed with packFloats. Equal x and y values print as circular with
        // one value; otherwise the radius prints as elliptical with both values.
        assertEquals("CornerRadius.circular(4.0)", describeCornerRadius(packFloats(4f, 4f)))
        assertEquals("CornerRadius.elliptical(4.0, 2.5)", describeCornerRadius(packFloats(4f, 2.5f)))
    }

    @Test
    fun sizeMultiplierFillTakesTheLargerRatioAndFitTheSmaller() {
        // A 200 by 100 source in a 100 by 100 target gives the ratios 100/200 = 0.5 and 100/100 =
        // 1; FILL takes the larger and FIT the smaller. A first argument of 0 makes one ratio
        // 100/0, so FILL yields positive infinity instead of throwing.
        assertEquals(1.0, computeSizeMultiplier(200, 100, 100, 100, Scale.FILL), 0.0)
        assertEquals(0.5, computeSizeMultiplier(200, 100, 100, 100, Scale.FIT), 0.0)
        assertEquals(Double.POSITIVE_INFINITY, computeSizeMultiplier(0, 100, 100, 100, Scale.FILL), 0.0)
    }

    /**
     * Builds a DocumentValue that has only a string or only a fields map; the second constructor
     * argument is always null here.
     */
    private fun value(string: String? = null, fields: Map<String, DocumentValue>? = null) =
        DocumentValue(string, null, fields)

    /**
     * Builds a placeholder: a fields map whose __type__ is the string server_timestamp, plus
     * __previous_value__ when previous is not null.
     */
    private fun placeholder(previous: DocumentValue?) = value(
        fields = listOfNotNull("__type__" to value("server_timestamp"), previous?.let { "__previous_value__" to it }).toMap()
    )

    @Test
    fun serverTimestampPlaceholdersAreRecognisedAndUnwrapped() {
        // Only the map form counts. A bare server_timestamp string, or a map with another
        // __type__, is not a placeholder.
        assertFalse(isServerTimestamp(null))
        assertFalse(isServerTimestamp(value("server_timestamp")))
        assertFalse(isServerTimestamp(value(fields = mapOf("__type__" to value("timestamp")))))
        assertTrue(isServerTimestamp(placeholder(null)))
        val old = value("old")
        assertSame(old, getPreviousValue(placeholder(old)))
        // getPreviousValue unwraps nested placeholders until it reaches a value that is not one.
        // It gives null when the innermost placeholder has no previous value.
        assertSame(old, getPreviousValue(placeholder(placeholder(placeholder(old)))))
        assertNull(getPreviousValue(placeholder(placeholder(null))))
        assertNull(getPreviousValue(placeholder(null)))
    }
}

/** The AppHelpers rules that read Android's locales and text checks. */
@RunWith(RobolectricTestRunner::class)
class AppHelpersPlatformTest {
    /**
     * unspecified fills the packed Long fields the test style leaves unset, and it comes back
     * unchanged as the resolved lineHeight.
     */
    private val unspecified = 0x7fc00000L

    /**
     * Builds a style with every field unset except textDirection and, optionally, fontSize.
     * Int.MIN_VALUE marks an unset Int field, as the direction cases below show.
     */
    private fun style(textDirection: Int, fontSize: Long = unspecified) = TextStyleData(
        SpanStyleData(
            UnspecifiedForegroundStyle, fontSize, null, null, null, null, null, unspecified, null, null, null,
            16L, null, null, null, null
        ),
        ParagraphStyleData(Int.MIN_VALUE, textDirection, unspecified, null, null, null, 0, Int.MIN_VALUE, null),
        null
    )

    @Test
    fun unsetTextStyleFieldsTakeTheDefaults() {
        // Resolution fills each unset field with a fixed default. Font style, synthesis, align,
        // line break and hyphens are compared as raw numbers.
        val resolved = resolveTextStyleDefaults(style(Int.MIN_VALUE), LayoutDirection.Ltr)
        val span = resolved.spanStyle
        assertEquals(Color.Black, span.foreground)
        assertEquals(intToSp(14), span.fontSize)
        assertEquals(FontWeight.Normal, span.fontWeight)
        assertEquals(0, span.fontStyle!!.value)
        assertEquals(65535, span.fontSynthesis!!.value)
        assertSame(FontFamily.Default, span.fontFamily)
        assertEquals("", span.fontFeatureSettings)
        assertEquals(intToSp(0), span.letterSpacing)
        assertEquals(0f, span.baselineShift!!.multiplier, 0f)
        assertEquals(TextGeometricTransform(), span.geometricTransform)
        assertEquals(0L, span.background)
        assertEquals(TextDecoration.None, span.decoration)
        assertEquals(Shadow.None, span.shadow)
        assertSame(Fill, span.drawStyle)
        // The default locale list is built from the platform's default locales in their order. The
        // same instance is reused by the next resolution, even with a different direction and
        // layout.
        val platform = LocaleList.getDefault()
        assertEquals((0 until platform.size()).map { platform[it] }, span.localeList!!.locales.map { it.locale })
        assertSame(span.localeList, resolveTextStyleDefaults(style(1), LayoutDirection.Rtl).spanStyle.localeList)
        val paragraph = resolved.paragraphStyle
        assertEquals(5, paragraph.textAlign)
        assertEquals(1, paragraph.textDirection)
        assertEquals(unspecified, paragraph.lineHeight)
        assertEquals(TextIndent.None, paragraph.textIndent)
        assertEquals(66305, paragraph.lineBreak)
        assertEquals(1, paragraph.hyphens)
        assertEquals(TextMotion.Static, paragraph.textMotion)

        // Direction: unset follows the layout direction, content (3) becomes content-or-layout, others stay.
        assertEquals(2, resolveTextStyleDefaults(style(Int.MIN_VALUE), LayoutDirection.Rtl).paragraphStyle.textDirection)
        // Content direction 3 maps to 4 under Ltr and 5 under Rtl, and unset maps to 1 or 2. An
        // explicit 2 stays as it is, and so does a set font size.
        assertEquals(4, resolveTextStyleDefaults(style(3), LayoutDirection.Ltr).paragraphStyle.textDirection)
        assertEquals(5, resolveTextStyleDefaults(style(3), LayoutDirection.Rtl).paragraphStyle.textDirection)
        val set = resolveTextStyleDefaults(style(2, intToSp(20)), LayoutDirection.Ltr)
        assertEquals(2, set.paragraphStyle.textDirection)
        assertEquals(intToSp(20), set.spanStyle.fontSize)
    }

    @Test
    fun multiFactorEntriesPreferThePhoneAndDropEntriesWithNeither() {
        val totp = Any()
        // Each zzags here takes, in order, a uid, a display name, an enrollment time, a phone
        // number and the object that is later found as totpInfo, matching how the assertions read
        // them back.
        val list = toMultiFactorInfoList(
            listOf(
                zzags("u1", "Phone", 5L, "+15550100", totp),
                zzags("u2", null, 6L, "", totp),
                zzags("u3", "None", 7L, null, null)
            )
        )
        // A non-empty phone number makes a PhoneFactorEntry even when a TOTP object is present. An
        // empty number with a TOTP object makes a TotpFactorEntry. An entry with neither is
        // dropped, and the entries that remain keep their input order.
        assertEquals(2, list.size)
        val phone = list[0] as PhoneFactorEntry
        assertEquals(listOf("u1", "Phone", 5L, "+15550100"), listOf(phone.uid, phone.displayName, phone.enrollmentTimestamp, phone.phoneNumber))
        val totpFactor = list[1] as TotpFactorEntry
        assertEquals(listOf("u2", null, 6L), listOf(totpFactor.uid, totpFactor.displayName, totpFactor.enrollmentTimestamp))
        assertSame(totp, totpFactor.totpInfo)
        // Null input and empty input both give an empty list.
        assertTrue(toMultiFactorInfoList(null).isEmpty())
        assertTrue(toMultiFactorInfoList(emptyList()).isEmpty())
    }
}
