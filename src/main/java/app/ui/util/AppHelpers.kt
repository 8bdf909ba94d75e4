/*
 * Gathers standalone helpers used across the app: bit-packing of float pairs and typed text units
 * into a Long, filling unset text style fields with defaults, adding Android text spans, argument
 * and index checks, small read-only collection factories, and a few Compose and node-tree walks.
 * Packed Longs follow one layout throughout: x or width or the selection start sits in the high 32
 * bits, y or height or the selection end in the low 32 bits, and text units carry a type tag above
 * bit 31. Most functions are pure. The exceptions are the four mutable top-level cache fields, the
 * locale cache read under its lock in resolveTextStyleDefaults, the network read in
 * fetchAvailableUpdate, and the span, canvas and node calls that change state held by the caller.
 */
@file:JvmName("AppHelpers")

package app.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import auth.MultiFactorEntry
import auth.PhoneFactorEntry
import auth.TotpFactorEntry

import androidx.compose.runtime.collection.MutableVector

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzags

import core.UninitializedValue
import core.UnsafeLazyValue

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.Fill

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import font.FontSynthesisValue
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

import format.FloatFormatting

import foundation.ChildBoundsProvider
import foundation.FloatUtils
import foundation.HandleDragObserver

import androidx.compose.ui.geometry.Rect

import gestures.HandleDragInputHandler

import graphics.ColorConversions
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shadow

import handles.SelectionHandleViews

import helpers.MiscUtils

import imageloading.CacheInitializer
import imageloading.CallFactoryInitializer
import imageloading.ComponentRegistryValue
import imageloading.ImageLoaderSetup
import imageloading.RealImageLoaderImpl

import intl.LocaleDefaults
import intl.LocaleListValue
import intl.LocaleValue

import java.math.RoundingMode
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

import androidx.compose.ui.layout.boundsInRoot

import modifier.ModifierNodeImpl

import network.Endpoints
import network.UpdateFetchBlock

import node.DelegatableNodeRef
import node.DelegatingNodeImpl
import node.LayoutNodeImpl
import node.NodeTraversal
import node.TailModifierNode

import org.json.JSONObject

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

import kotlin.random.Random

import kotlin.reflect.KDeclarationContainer

import kotlin.jvm.internal.ClassBasedDeclarationContainer

import scrollcapture.ScrollCaptureCandidate

import scrolling.BringIntoViewParentNode

import search.ParagraphSearch

import selection.HandlePositionProvider
import selection.SelectionHandleDragObserver
import selection.SelectionHandlePositionProvider
import selection.SelectionLayoutState

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import semantics.SemanticsTreeNode

import semanticsutil.SemanticsUtils

import shared.BoundsHelpers
import shared.DocumentValue

import coil.size.Scale

import strings.StringHelpers

import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import style.LineBreakDefaults
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import style.UnspecifiedForegroundStyle

import sync.SyncLock

import text.ParagraphDefaults
import text.ParagraphStyleData
import text.SpanStyleData
import text.SpanStyleDefaults
import text.TextLayoutUtils
import text.TextStyleData

import textfield.NavigationOptions
import textfield.NavigationOptionsBuilder

import textutil.TextChecks
import textutil.TextNumbers

import unit.DensityScope
import androidx.compose.ui.unit.IntRect
import unit.LinearFontScaleConverter
import unit.PackedConstraints
import unit.ScaledDensity
import androidx.compose.ui.unit.LayoutDirection
import unit.TextUnitBits
import unit.TextUnitKind

import updates.UpdateInfo

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Top-level mutable nullable fields that start as null; being JvmField, they are plain static
 * fields shared by every caller on every thread, and this code applies no locking to them.
 */
@JvmField
var cachedBitmap: ImageBitmap? = null

@JvmField
var cachedCanvas: androidx.compose.ui.graphics.Canvas? = null

@JvmField
var cachedDrawScope: CanvasDrawScope? = null

@JvmField
var cachedVector: ImageVector? = null

fun packedEquals(first: Long, second: Long): Boolean {
    return first == second
}

// Approximate cube root: bit-level initial guess refined by two Newton steps.
fun fastCbrt(value: Float): Float {
    val guess = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Each of the two steps applies guess - (guess - value / guess²) / 3, which moves the guess
    // toward a root of guess³ = value; the multiplication by 0.33333334f stands in for dividing by
    // 3.
    val refined = guess - (guess - value / (guess * guess)) * 0.33333334f
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
    val maxWidth: Int
    // Width becomes unbounded when the incoming width is unbounded, or when soft wrap is off and
    // overflow is none of 2, 4 or 5; otherwise the incoming max width is the limit.
    if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !PackedConstraints.hasBoundedWidth(constraints)) {
        maxWidth = Int.MAX_VALUE
    } else {
        maxWidth = PackedConstraints.maxWidth(constraints)
    }
    // When min and max width differ, the width is ceil(maxIntrinsicWidth) clamped into [minWidth,
    // maxWidth]. With min 0, max 300 and intrinsic 120.4 this gives 121. When min equals max, the
    // width is taken as is. The other arguments are 0, 0 and the incoming max height.
    return MiscUtils.createConstraints(
        0,
        if (PackedConstraints.minWidth(constraints) != maxWidth) MiscUtils.coerceIn(
            FloatUtils.ceilToInt(maxIntrinsicWidth),
            PackedConstraints.minWidth(constraints),
            maxWidth
        ) else maxWidth,
        0,
        PackedConstraints.maxHeight(constraints)
    )
}

// Halves both floats packed into the high and low 32 bits.
fun halfSize(size: Long): Long {
    // Example: width 100f in the high half and height 50f in the low half become 50f and 25f,
    // repacked in the same positions.
    val halfWidth = Float.fromBits((size shr 32).toInt()) / 2.0f
    val halfHeight = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
    val widthBits = halfWidth.toRawBits().toLong()
    // The low half is masked because toLong() sign-extends a negative Int's bits, which would
    // otherwise overwrite the high 32 bits with ones.
    return (halfHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
}

fun <T> javaClassOf(container: ClassBasedDeclarationContainer): Class<T> {
    // The cast is unchecked, so a wrong T only fails later, at the point where the caller uses the
    // class.
    return container.jClass as Class<T>
}

fun KDeclarationContainer.javaObjectTypeOf(): Class<*> {
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    // A primitive class such as int is mapped to its boxed wrapper class. A class that is not
    // primitive is returned unchanged, and so is a primitive name the when does not list.
    if (jClass.isPrimitive) {
        when (jClass.name) {
            "double" -> return java.lang.Double::class.java
            "int" -> return java.lang.Integer::class.java
            "byte" -> return java.lang.Byte::class.java
            "char" -> return java.lang.Character::class.java
            "long" -> return java.lang.Long::class.java
            "void" -> return java.lang.Void::class.java
            "boolean" -> return java.lang.Boolean::class.java
            "float" -> return java.lang.Float::class.java
            "short" -> return java.lang.Short::class.java
        }
    }
    return jClass
}

fun List<*>.lastItemIndex(): Int {
    // Returns -1 for an empty list.
    return size - 1
}

fun getLocalWriteTime(value: DocumentValue) =
    value.getMapValue().getFieldOrThrow("__local_write_time__").getTimestampValue()

fun getPreviousValue(value: DocumentValue): DocumentValue? {
    // A missing previous-value field yields null. isServerTimestamp(null) is false, so that null
    // is returned directly.
    val previous = value.getMapValue().getFieldOrNull("__previous_value__")
    // When the stored previous value is itself a server-timestamp map, the walk recurses into it
    // until it reaches a value that is not one, or null.
    return if (isServerTimestamp(previous)) getPreviousValue(previous) else previous
}

fun doubleToSp(value: Double): Long {
    // Both this and intToSp tag the value with type 1L shl 32. resolveLineHeightPx and
    // setFontSizeSpan convert that same tag through unitToPx.
    return packTextUnit(4294967296L, value.toFloat())
}

fun intToSp(value: Int): Long {
    return packTextUnit(4294967296L, value.toFloat())
}

fun typeIndexOf(type: Int): Int {
    // Maps a single-bit flag to its bit position; for example 16 gives 4. Zero, combined flags
    // such as 3, and values above 256 all throw.
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException(
            StringHelpers.appendInt(type, "type needs to be >= FIRST and <= LAST, type=")
        )
    }
}

fun isHandleInVisibleBounds(manager: SelectionLayoutState, isStartHandle: Boolean): Boolean {
    val layoutState = manager.layoutState
    if (layoutState != null) {
        val coordinates = layoutState.getLayoutCoordinates()
        if (coordinates != null) {
            val visibleBounds = BoundsHelpers.visibleBounds(coordinates)
            // The handle position is packed with x in the high 32 bits and y in the low 32 bits.
            // Both bound checks are inclusive, so a handle exactly on an edge counts as visible.
            val position = manager.getHandlePosition(isStartHandle)
            val x = Float.fromBits((position shr 32).toInt())
            if (visibleBounds.left <= x && x <= visibleBounds.right) {
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                if (visibleBounds.top <= y && y <= visibleBounds.bottom) {
                    return true
                }
            }
        }
    }
    // Also reached when the layout state or its coordinates are still null, for example before the
    // first layout.
    return false
}

fun isServerTimestamp(value: DocumentValue?): Boolean {
    val type = if (value == null) {
        null
    } else {
        value.getMapValue().getFieldOrNull("__type__")
    }
    // Checking for null first lets a missing type field, or a null value, count as not a server
    // timestamp instead of failing.
    return type != null && "server_timestamp" == type.getStringValue()
}

fun unsafeLazy(initializer: Function0<Any?>): Lazy<Any?> {
    val uninitialized = UninitializedValue
    // The initializer is stored and the value is set to the UninitializedValue sentinel, so the
    // first read of the value is what runs the initializer.
    val lazy = UnsafeLazyValue()
    lazy.initializer = initializer
    lazy.value = uninitialized
    return lazy
}

fun synchronizedLazy(initializer: Function0<Any?>): Lazy<Any?> {
    // Kotlin's lazy(initializer) uses the synchronized mode, so with concurrent first reads the
    // initializer runs once.
    return lazy(initializer)
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // Gives start at fraction 0 and stop at fraction 1. For example, lerp(10, 20, 0.25) = 0.25·20
    // + 0.75·10 = 12.5. Fractions outside 0..1 extrapolate.
    return fraction * stop + (1 - fraction) * start
}

fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
    // Rounds the scaled distance rather than the endpoint. lerpInt(0.5, 0, 5) = 0 + round(2.5) =
    // 3, because Math.round rounds halves upward.
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

fun listOfSingle(element: Any?): List<Any?> {
    return Collections.singletonList(element)
}

fun <T> listOfElements(vararg elements: T): List<T> {
    // A call with no elements returns the shared EmptyReadOnlyList instead of allocating a new
    // list.
    if (elements.size > 0) {
        return ArrayHelpers.asList(elements)
    }
    return EmptyReadOnlyList
}

fun <T : Any> listOfNonNull(vararg elements: T?): ArrayList<T> {
    // Always a fresh mutable list with every null dropped; all-null or empty input gives an empty
    // list.
    val list = ArrayList<T>()
    for (element in elements) {
        if (element != null) {
            list.add(element)
        }
    }
    return list
}

fun <T> mutableListOfElements(vararg elements: T): ArrayList<T> {
    if (elements.size == 0) {
        return ArrayList()
    }
    // The ArrayList constructor copies the wrapped elements into its own backing array, so the
    // result can grow independently of the vararg array.
    return ArrayList(ArrayCollection(elements, true))
}

fun buildNavigationOptions(block: Function1<NavigationOptionsBuilder, Any?>): NavigationOptions {
    val builder = NavigationOptionsBuilder()
    // The block must run before any field is read, because the builder only holds the caller's
    // settings after it returns.
    block.invoke(builder)
    val singleTop = builder.singleTop
    val animations = builder.animations
    val restoreState = builder.restoreState
    val popUpToId = builder.popUpToId
    val saveState = builder.saveState
    // The fourth constructor argument is always false here; the builder has no say in it.
    return NavigationOptions(singleTop, restoreState, popUpToId, false, saveState, animations.enterAnim, animations.exitAnim)
}

fun optimizeReadOnlyList(list: List<*>): List<*> {
    // With two or more elements the caller's own list is returned, neither copied nor wrapped, so
    // later changes to it show through. optimizeReadOnlyCopy is the variant that copies.
    return when (list.size) {
        0 -> EmptyReadOnlyList
        1 -> listOfSingle(list[0])
        else -> list
    }
}

// The type occupies the high bits, the float value the low 32 bits.
fun packTextUnit(type: Long, value: Float): Long {
    // The value is masked to 32 bits so that a negative float's sign-extended bits cannot
    // overwrite the type tag in the high bits.
    return type or (value.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Builds a new TextStyleData in which every unset span and paragraph field is replaced with a
 * default, leaving set fields as they are. This lets later layout code rely on no field being
 * unspecified.
 */
fun resolveTextStyleDefaults(style: TextStyleData, direction: LayoutDirection): TextStyleData {
    val spanStyle = style.spanStyle
    val foreground = spanStyle.foreground
    val resolvedForeground = if (foreground == UnspecifiedForegroundStyle) SpanStyleDefaults.defaultForeground else foreground
    val fontSize = spanStyle.fontSize
    // A zero type byte marks an unspecified text unit
    val resolvedFontSize = if ((fontSize and 0xff00000000L) == 0L) SpanStyleDefaults.defaultFontSize else fontSize
    val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
    // An unset font style becomes value 0 and an unset font synthesis becomes 65535.
    val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: 0)
    val fontSynthesis = FontSynthesisValue(spanStyle.fontSynthesis?.value ?: 65535)
    val fontFamily = spanStyle.fontFamily ?: FontFamily.Default
    val fontFeatureSettings = spanStyle.fontFeatureSettings ?: ""
    var letterSpacing = spanStyle.letterSpacing
    // Letter spacing uses the same zero-type-byte test as font size.
    if ((letterSpacing and 0xff00000000L) == 0L) {
        letterSpacing = SpanStyleDefaults.defaultLetterSpacing
    }
    val baselineShift = BaselineShift(spanStyle.baselineShift?.multiplier ?: 0.0f)
    val geometricTransform = spanStyle.geometricTransform ?: TextGeometricTransform()
    var localeList = spanStyle.localeList
    if (localeList == null) {
        val cache = LocaleDefaults.platformLocaleCache
        val platformList = LocaleList.getDefault()
        // The lock keeps the cached platform list and the converted list in step with each other.
        // The cache is rebuilt only when nothing is cached yet, or when LocaleList.getDefault()
        // returns a different instance; the test is identity (!==), not equality.
        localeList = synchronized(cache.lock as SyncLock) {
            var current = cache.cachedLocaleList
            if (current == null || platformList !== cache.lastPlatformList) {
                val size = platformList.size()
                val locales = ArrayList<LocaleValue>(size)
                for (index in 0 until size) {
                    val locale = platformList.get(index)
                    locales.add(LocaleValue(locale))
                }
                current = LocaleListValue(locales)
                cache.lastPlatformList = platformList
                cache.cachedLocaleList = current
            }
            current
        }
    }
    val background = spanStyle.background
    // 16L is the sentinel this code treats as an unset background; setColorSpan uses the same
    // value.
    val resolvedBackground = if (background == 16L) SpanStyleDefaults.defaultBackground else background
    val decoration = spanStyle.decoration ?: TextDecoration.None
    val shadow = spanStyle.shadow ?: Shadow.None
    val drawStyle = spanStyle.drawStyle ?: Fill
    val platformSpanStyle = spanStyle.platformStyle
    val resolvedSpanStyle = SpanStyleData(
        resolvedForeground, resolvedFontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
        fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList,
        resolvedBackground, decoration, shadow, platformSpanStyle, drawStyle
    )
    val paragraphStyle = style.paragraphStyle
    var textAlign = paragraphStyle.textAlign
    // Int.MIN_VALUE marks an unset alignment, which is replaced with 5.
    if (textAlign == Int.MIN_VALUE) {
        textAlign = 5
    }
    var textDirection = paragraphStyle.textDirection
    // Direction 3 resolves to 4 under the first LayoutDirection constant (Ltr) and to 5 under the
    // second (Rtl). An unset direction, Int.MIN_VALUE, resolves to 1 or 2 in the same way.
    if (textDirection == 3) {
        textDirection = when (direction.ordinal) {
            0 -> 4
            1 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    } else if (textDirection == Int.MIN_VALUE) {
        textDirection = when (direction.ordinal) {
            0 -> 1
            1 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    }
    val lineHeight = paragraphStyle.lineHeight
    val resolvedLineHeight = if ((lineHeight and 0xff00000000L) == 0L) ParagraphDefaults.defaultLineHeight else lineHeight
    val textIndent = paragraphStyle.textIndent ?: TextIndent.None
    val lineBreak = paragraphStyle.lineBreak
    // Line break 0 and hyphens Int.MIN_VALUE are the unset markers; they become the default line
    // break and 1.
    val resolvedLineBreak = if (lineBreak == 0) LineBreakDefaults.DEFAULT else lineBreak
    val hyphens = paragraphStyle.hyphens
    val resolvedHyphens = if (hyphens == Int.MIN_VALUE) 1 else hyphens
    val textMotion = paragraphStyle.textMotion ?: TextMotion.Static
    val platformParagraphStyle = paragraphStyle.platformStyle
    val lineHeightStyle = paragraphStyle.lineHeightStyle
    val resolvedParagraphStyle = ParagraphStyleData(
        textAlign, textDirection, resolvedLineHeight, textIndent, platformParagraphStyle,
        lineHeightStyle, resolvedLineBreak, resolvedHyphens, textMotion
    )
    val platformStyle = style.platformStyle
    return TextStyleData(resolvedSpanStyle, resolvedParagraphStyle, platformStyle)
}

fun createDensity(context: Context): ScaledDensity {
    // The same configuration font scale feeds both the density object and the converter lookup, so
    // the two stay consistent.
    val fontScale = context.resources.configuration.fontScale
    return ScaledDensity(
        context.resources.displayMetrics.density,
        fontScale,
        FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
    )
}

/**
 * Returns a pixel height for a packed line height, keeping it in proportion to the font size when
 * nonlinear font scaling is in effect.
 */
fun resolveLineHeightPx(lineHeight: Long, fontSizePx: Float, density: DensityScope): Float {
    val type = TextUnitBits.typeOf(lineHeight)
    val ratio: Float
    if (TextUnitKind.same(type, 4294967296L)) {
        // At a font scale of 1.05 or less the tagged value converts directly. The negated > test
        // also sends a NaN scale down this path.
        if (!(density.getFontScale() > 1.05)) {
            return density.unitToPx(lineHeight)
        }
        val fontSizeSp = density.pxToSp(fontSizePx)
        // Above that scale, the line height is expressed as a ratio of the font size in the same
        // unit and reapplied to fontSizePx. Example: a line height of 24, with 32 px of font
        // converting back to 16, gives a ratio of 1.5 and a result of 48 px.
        ratio = TextUnitBits.valueOf(lineHeight) / TextUnitBits.valueOf(fontSizeSp)
    } else {
        // Type 2L shl 32 is used as a bare multiplier of the font size, so 1.2 with 20 px gives 24
        // px. Any other type, including unset, yields NaN.
        if (!TextUnitKind.same(type, 8589934592L)) {
            return Float.NaN
        }
        ratio = TextUnitBits.valueOf(lineHeight)
    }
    return ratio * fontSizePx
}

fun packFloats(first: Float, second: Float): Long {
    val firstBits = first.toRawBits().toLong()
    // The first float goes into the high 32 bits and the second into the low 32 bits; the mask
    // keeps a negative second value from overwriting the first.
    return (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
}

fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    // 16L is skipped, so an unset color adds no span.
    if (color != 16L) {
        spannable.setSpan(ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@Composable
fun TextFieldSelectionHandle(isStartHandle: Boolean, direction: ResolvedTextDirection, manager: SelectionLayoutState) {
    // Both objects are remembered against the handle side and the manager, so they survive
    // recomposition and are rebuilt only when either key changes.
    val observer: HandleDragObserver = remember(isStartHandle, manager) {
        SelectionHandleDragObserver(manager, isStartHandle)
    }
    val positionProvider: HandlePositionProvider = remember(isStartHandle, manager) {
        SelectionHandlePositionProvider(manager, isStartHandle)
    }
    val collapsed = TextLayoutUtils.isCollapsed(manager.getValue().selection)
    // The selection is packed with start in the high 32 bits and end in the low 32 bits, and each
    // handle reads its own side.
    val offset = (if (isStartHandle) manager.getValue().selection shr 32 else manager.getValue().selection and 0xffffffffL).toInt()
    // Stays 0 when layout is missing, the offset is negative, the text is empty, or the offset
    // lies past the end of the chosen line.
    var lineHeight = 0.0f
    val layoutState = manager.layoutState
    if (layoutState != null) {
        val layoutHolder = layoutState.getLayoutResult()
        if (layoutHolder != null) {
            val layoutResult = layoutHolder.value
            if (offset >= 0 && layoutResult.layoutInput.text.rawText.length != 0) {
                val paragraphs = layoutResult.multiParagraph
                val line = Math.min(
                    paragraphs.getLineForOffset(offset),
                    Math.min(paragraphs.lineCount - 1, paragraphs.maxLineCount - 1)
                )
                if (offset <= paragraphs.getLineEnd(line, false)) {
                    paragraphs.requireLineIndexInRange(line)
                    val infoList = paragraphs.paragraphInfoList
                    val info = infoList.get(ParagraphSearch.findParagraphByLineIndex(line, infoList))
                    val paragraph = info.paragraph
                    // Paragraph layouts number their lines locally, so the global index is shifted
                    // by the paragraph's first line before top and bottom are read.
                    val localLine = line - info.startLineIndex
                    val lineLayout = paragraph.layout
                    lineHeight = lineLayout.getLineBottom(localLine) - lineLayout.getLineTop(localLine)
                }
            }
        }
    }
    // Keyed on the observer, so the input handler is rebuilt only when a new observer is created.
    val handler = remember(observer) {
        HandleDragInputHandler(observer)
    }
    SelectionHandleViews.SelectionHandle(
        positionProvider,
        isStartHandle,
        direction,
        collapsed,
        0L,
        lineHeight,
        Modifier.pointerInput(observer, handler)
    )
}

fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: DensityScope, start: Int, end: Int) {
    val type = TextUnitBits.typeOf(fontSize)
    if (TextUnitKind.same(type, 4294967296L)) {
        // Absolute units are converted to pixels, rounded, and applied with the dip flag set to
        // false, so the span's size is in pixels.
        spannable.setSpan(AbsoluteSizeSpan(MiscUtils.roundToInt(density.unitToPx(fontSize)), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return
    }
    if (TextUnitKind.same(type, 8589934592L)) {
        // Type 2L shl 32 becomes a relative size, so 1.5 makes the range 1.5 times its surrounding
        // size. Any other type adds no span.
        spannable.setSpan(RelativeSizeSpan(TextUnitBits.valueOf(fontSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> {
    if (elements.size == 0) {
        return ArrayList()
    }
    return ArrayList(ArrayCollection(elements, true))
}

fun setLocaleListSpan(spannable: Spannable, localeList: LocaleListValue?, start: Int, end: Int) {
    // A null list adds no span. Otherwise the platform Locale inside each wrapped value is
    // collected, in order, into an android LocaleList.
    if (localeList != null) {
        val locales = ArrayList<Locale>(localeList.collectionSizeOrTen())
        for (locale in localeList.locales) {
            locales.add(locale.locale)
        }
        val platformList = LocaleList(*locales.toTypedArray())
        spannable.setSpan(LocaleSpan(platformList), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun badPositionIndexMessage(index: Int, size: Int, desc: String): String {
    // Checked in this order: a negative index gives the must-not-be-negative message, a negative
    // size throws at once, and anything else gets the greater-than-size message. Callers use it
    // only after a check has already failed.
    if (index < 0) {
        return MiscUtils.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException(StringHelpers.appendInt(size, "negative size: "))
    }
    return MiscUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

fun throwIndexOverflow() {
    // This always throws; callers use it where an index would overflow Int.
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Binary search over a list already sorted in ascending order. compareValues orders null below
 * every non-null value. A hit returns its index; a miss returns -(insertionPoint + 1).
 */
fun <T : Comparable<T>> ArrayList<T?>.binarySearchFor(element: T?): Int {
    var high = this.size
    val size = this.size
    var low = 0
    if (high < 0) {
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($high).")
    }
    if (high > size) {
        throw IndexOutOfBoundsException("toIndex ($high) is greater than size ($size).")
    }
    // The upper bound becomes inclusive. Example: searching [1, 3, 5] for 4 compares 3, moving low
    // to 2, then compares 5, moving high to 1, and returns -(2 + 1) = -3.
    high--
    while (low <= high) {
        // The unsigned shift halves the sum without a sign error, even when low + high exceeds
        // Int.MAX_VALUE.
        val mid = (low + high) ushr 1
        val comparison = compareValues(get(mid), element)
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

fun optimizeReadOnlyCopy(list: ArrayList<*>): List<*> {
    return when (list.size) {
        0 -> EmptyReadOnlyList
        1 -> Collections.singletonList(CollectionHelpers.firstOfList(list))
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * Finds the nearest ancestor BringIntoViewParentNode, searching across layout-node boundaries, and
 * asks it to bring this node's bounds into view. A detached node, or one with no such ancestor,
 * does nothing.
 */
suspend fun bringIntoViewFromNode(node: DelegatableNodeRef, boundsProvider: Function0<Any?>) {
    val modifierNode = node as ModifierNodeImpl
    val attached = modifierNode.node.isAttached
    if (attached) {
        if (!attached) {
            error("visitAncestors called on an unattached node")
        }
        var current: ModifierNodeImpl? = modifierNode.node.parent
        var layoutNode: LayoutNodeImpl? = NodeTraversal.requireLayoutNode(node)
        var found: ModifierNodeImpl?
        // Walks up the ancestors, including delegated nodes, until a bring-into-view parent is found.
        outer@ while (true) {
            found = null
            if (layoutNode == null) {
                break
            }
            // The head's aggregate kind set covers the layout node's whole modifier chain, so a
            // layout node without bit 0x80000 is skipped without visiting its nodes.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x80000) != 0) {
                        found = current
                        var stack: MutableVector<ModifierNodeImpl>? = null
                        while (found != null) {
                            if (found is BringIntoViewParentNode) {
                                break@outer
                            }
                            // A delegating node is searched through its delegates. One matching
                            // delegate is entered directly. With several, all of them go on the
                            // stack and are popped in turn, last pushed first.
                            if ((found.kindSet and 0x80000) != 0 && found is DelegatingNodeImpl) {
                                var delegate = found.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x80000) != 0) {
                                        if (++count == 1) {
                                            found = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector<ModifierNodeImpl>(16)
                                            }
                                            if (found != null) {
                                                stack.add(found)
                                                found = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            found = NodeTraversal.popOrNull(stack)
                        }
                    }
                    current = current.parent
                }
            }
            // The search then moves up to the parent layout node and resumes from its tail, so its
            // modifiers are visited from the end toward the head.
            layoutNode = layoutNode.getParentNode()
            if (layoutNode != null) {
                val nodes = layoutNode.nodes
                if (nodes != null) {
                    current = nodes.tail as TailModifierNode
                    continue
                }
            }
            current = null
        }
        val parent = found as BringIntoViewParentNode?
        if (parent == null) {
            return
        }
        val coordinator = NodeTraversal.requireCoordinator(node)
        // Bounds are supplied lazily through the provider together with this node's coordinator,
        // so the parent reads them in its own coordinate context.
        parent.bringChildIntoView(coordinator, ChildBoundsProvider(boundsProvider, coordinator))
    }
}

fun optimizeReadOnlyMap(map: Map<*, *>): Map<*, *> {
    return when (map.size) {
        0 -> EmptyReadOnlyMap
        1 -> {
            // A single entry becomes an immutable singleton map. Larger maps are copied into a
            // LinkedHashMap first, which keeps their iteration order and detaches the result from
            // the caller's map.
            val entry = CollectionHelpers.firstOfIterable(map.entries)
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }
}

fun checkArgumentWithArg(arg: Any?, template: String, expression: Boolean) {
    if (!expression) {
        // The message is built only on failure, by filling the template with arg.
        throw IllegalArgumentException(MiscUtils.lenientFormat(template, arg))
    }
}

fun describeCornerRadius(packed: Long): String {
    val xBits = (packed shr 32).toInt()
    val x = Float.fromBits(xBits)
    val yBits = (packed and 0xffffffffL).toInt()
    // Equal radii print in the circular form with a single value. A NaN radius never equals
    // itself, so it always prints in the elliptical form.
    if (x == Float.fromBits(yBits)) {
        return "CornerRadius.circular(" + FloatFormatting.formatFixed(Float.fromBits(xBits)) + ")"
    }
    return "CornerRadius.elliptical(" + FloatFormatting.formatFixed(Float.fromBits(xBits)) + ", " +
        FloatFormatting.formatFixed(Float.fromBits(yBits)) + ")"
}

fun checkArgumentWithInt(template: String, value: Int, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(MiscUtils.lenientFormat(template, Integer.valueOf(value)))
    }
}

// Depth-first walk over the semantics tree reporting visible, vertically scrollable nodes.
fun collectScrollCandidates(root: SemanticsTreeNode, depth: Int, consumer: (ScrollCaptureCandidate) -> Unit) {
    // The explicit stack pops children last-first. A hidden node, a node invisible to the user, or
    // a node with empty bounds is skipped together with its whole subtree, because its children
    // are never pushed.
    val stack = MutableVector<SemanticsTreeNode>(16)
    var children = root.getChildren(false, false)
    while (true) {
        stack.addAll(stack.size, children)
        while (true) {
            var size = stack.size
            if (size == 0) {
                return
            }
            size--
            val node = stack.removeAt(size)
            if (!SemanticsUtils.isHidden(node)) {
                val invisibleKey = SemanticsProperties.InvisibleToUser
                val config = node.config
                val properties = config.props
                if (properties.contains(invisibleKey)) {
                    continue
                }
                val coordinator = node.findCoordinator()
                if (coordinator == null) {
                    // Any visible semantics node is expected to have a coordinator; a missing one
                    // stops the whole walk with an exception.
                    throw IllegalStateException("Expected semantics node to have a coordinator.")
                }
                val bounds = coordinator.boundsInRoot()
                val left = Math.round(bounds.left)
                val top = Math.round(bounds.top)
                val right = Math.round(bounds.right)
                val bottom = Math.round(bounds.bottom)
                val intBounds = IntRect(left, top, right, bottom)
                // Rounding can collapse a thin node to zero width or height, and such a node is
                // then treated as not visible.
                if (left < right && top < bottom) {
                    val scrollKey = SemanticsActions.ScrollBy
                    val scrollAction = config.props.get(scrollKey)
                    val axisRange = properties.get(SemanticsProperties.VerticalScrollAxisRange) as ScrollAxisRange?
                    if (scrollAction != null && axisRange != null &&
                        axisRange.maxValue() > 0.0f
                    ) {
                        val childDepth = depth + 1
                        consumer.invoke(ScrollCaptureCandidate(node, childDepth, intBounds, coordinator))
                        // A candidate's subtree is walked by the recursive call at the next depth
                        // instead of through this stack, so nested scrollers are reported one
                        // level deeper.
                        collectScrollCandidates(node, childDepth, consumer)
                        continue
                    }
                    // A visible node that is not scrollable keeps the current depth. The break
                    // sends control back to the outer loop, which pushes these children before
                    // popping continues.
                    children = node.getChildren(false, false)
                    break
                }
            }
        }
    }
}

fun checkArgumentWithMessage(message: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Converts one enrollment into a multi-factor entry. A non-empty zze() produces a phone entry from
 * zzd(), zzc(), zza() and zze(), and wins over the zzb() branch. Otherwise a non-null zzb()
 * produces a TOTP entry. Null input, or neither case, gives null.
 */
fun toMultiFactorInfo(enrollment: zzags?): MultiFactorEntry? {
    if (enrollment != null) {
        if (!TextUtils.isEmpty(enrollment.zze())) {
            val uid = enrollment.zzd()
            val displayName = enrollment.zzc()
            val enrollmentTimestamp = enrollment.zza()
            val phoneNumber = enrollment.zze()
            Preconditions.checkNotEmpty(phoneNumber)
            return PhoneFactorEntry(uid, displayName, enrollmentTimestamp, phoneNumber)
        }
        if (enrollment.zzb() != null) {
            val uid = enrollment.zzd()
            val displayName = enrollment.zzc()
            val enrollmentTimestamp = enrollment.zza()
            val totpInfo = enrollment.zzb()
            Preconditions.checkNotNull(totpInfo, "totpInfo cannot be null.")
            return TotpFactorEntry(uid, displayName, enrollmentTimestamp, totpInfo)
        }
    }
    return null
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun toMultiFactorInfoList(enrollments: List<zzags>?): ArrayList<MultiFactorEntry> {
    // Null and empty input both give a fresh empty list. Enrollments that convert to null are
    // dropped, so the result can be shorter than the input.
    if (enrollments != null && !enrollments.isEmpty()) {
        val result = ArrayList<MultiFactorEntry>()
        for (enrollment in enrollments) {
            val info = toMultiFactorInfo(enrollment)
            if (info != null) {
                result.add(info)
            }
        }
        return result
    }
    return ArrayList()
}

fun checkArgumentWithLong(expression: Boolean, template: String, value: Long) {
    if (!expression) {
        throw IllegalArgumentException(MiscUtils.lenientFormat(template, java.lang.Long.valueOf(value)))
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid element indexes run from 0 up to size - 1; index 5 with size 5 fails with "index (5)
    // must be less than size (5)".
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            val sizeMessage = StringHelpers.appendInt(size, "negative size: ")
            throw IllegalArgumentException(sizeMessage)
        }
        message = MiscUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = MiscUtils.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

// Returns update details when the published version is newer than 1.6.3, otherwise null.
suspend fun fetchAvailableUpdate(): UpdateInfo? {
    // The current time in milliseconds is appended as a query value, so each request URL differs.
    val url = StringHelpers.appendLong(Endpoints.updates() + "version.json?t=", System.currentTimeMillis())
    // The fetch runs on the IO dispatcher. A null body, invalid JSON, or a blank or missing
    // version field all end in null rather than an exception.
    val body = withContext(Dispatchers.IO, UpdateFetchBlock(url))
    if (body != null) {
        val json: JSONObject
        try {
            json = JSONObject(body)
        } catch (e: Exception) {
            return null
        }
        val versionText = json.optString("version")
        val version = if (TextChecks.isBlankText(versionText)) null else versionText
        if (version != null) {
            // Both versions are split on dots into integers, and a part that is not numeric aborts
            // with null. Both lists must be built before the comparison starts.
            val remoteParts = TextChecks.splitBy(version, arrayOf("."))
            val remoteNumbers = ArrayList<Int>(remoteParts.collectionSizeOrTen())
            for (part in remoteParts) {
                val number = TextNumbers.parseIntOrNull(part)
                if (number != null) {
                    remoteNumbers.add(number)
                    continue
                }
                return null
            }
            val currentParts = TextChecks.splitBy("1.6.3", arrayOf("."))
            val currentNumbers = ArrayList<Int>(currentParts.collectionSizeOrTen())
            for (part in currentParts) {
                val number = TextNumbers.parseIntOrNull(part)
                if (number != null) {
                    currentNumbers.add(number)
                    continue
                }
                return null
            }
            val count = Math.max(remoteNumbers.size, currentNumbers.size)
            for (index in 0 until count) {
                val remote = if (index >= 0 && index < remoteNumbers.size) remoteNumbers[index] else 0
                val current = if (index >= 0 && index < currentNumbers.size) currentNumbers[index] else 0
                if (remote != current) {
                    if (remote > current) {
                        val apk = json.optString("apk")
                        var apkName: String? = null
                        if (!TextChecks.isBlankText(apk)) {
                            apkName = apk
                        }
                        // A blank apk field falls back to a name built from a fixed prefix, the
                        // version and .apk.
                        val fileName = apkName ?: StringHelpers.concat("calmevio-", version, ".apk")
                        val notes = json.optString("notes")
                        return UpdateInfo(version, fileName, notes)
                    }
                    return null
                }
            }
            return null
        }
    }
    return null
}

fun checkNotNullWithMessage(reference: Any?, message: String?) {
    if (reference == null) {
        // message.toString() turns a null message into the text "null". requireNotNullWithMessage
        // instead passes null through as the exception's message.
        throw NullPointerException(message.toString())
    }
}

fun requireNotNullWithMessage(reference: Any?, message: String?) {
    if (reference == null) {
        throw NullPointerException(message)
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // Position indexes may equal size, which is one past the last element, so insertion or end
    // positions are accepted.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"))
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Accepts 0 ≤ start ≤ end ≤ size. When that fails, the message blames an invalid start first,
    // then an invalid end, and otherwise reports that end is less than start.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    MiscUtils.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        Integer.valueOf(end),
                        Integer.valueOf(start)
                    )
                } else {
                    badPositionIndexMessage(end, size, "end index")
                }
            } else {
                badPositionIndexMessage(start, size, "start index")
            }
        )
    }
}

fun checkStateWithArg(arg: Any?, template: String, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(MiscUtils.lenientFormat(template, arg))
    }
}

fun checkStateWithMessage(message: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(message.toString())
    }
}

fun Iterable<*>.collectionSizeOrTen(): Int {
    // Non-collection iterables have no known size, so 10 is used as the capacity estimate.
    if (this is Collection<*>) {
        return size
    }
    return 10
}

fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
    // Example: a 200×100 source into a 100×100 target gives 0.5 and 1.0. With coil's Scale, the
    // first constant (FILL) takes the larger value, 1.0, and the second (FIT) takes the smaller,
    // 0.5.
    val widthPercent = dstWidth.toDouble() / srcWidth
    val heightPercent = dstHeight.toDouble() / srcHeight
    return when (scale.ordinal) {
        0 -> Math.max(widthPercent, heightPercent)
        1 -> Math.min(widthPercent, heightPercent)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun containsPoint(bounds: Rect, x: Float, y: Float): Boolean {
    val left = bounds.left
    // All four edges are inclusive; a NaN coordinate fails every comparison and gives false.
    return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
}

fun buildImageLoader(context: Context): RealImageLoaderImpl {
    val setup = ImageLoaderSetup(context)
    // The caches are created lazily, on first use rather than while the loader is being built;
    // arguments 0 and 1 select which cache the shared setup produces.
    val memoryCacheLazy = synchronizedLazy(CacheInitializer(setup, 0))
    val diskCacheLazy = synchronizedLazy(CacheInitializer(setup, 1))
    val callFactoryLazy = synchronizedLazy(CallFactoryInitializer)
    val empty = EmptyReadOnlyList
    // The component registry starts with five empty lists, so no custom components are registered
    // here.
    val registry = ComponentRegistryValue(empty, empty, empty, empty, empty)
    val options = setup.options
    val setupContext = setup.context
    val defaults = setup.defaults
    return RealImageLoaderImpl(setupContext, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy, registry, options)
}

/**
 * Integer division rounded away from zero, since the mode is fixed at UP; the other when branches
 * are never taken with that mode. A zero divisor throws instead of returning a value.
 */
fun divideRoundingUp(dividend: Int, divisor: Int): Int {
    val mode = RoundingMode.UP
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    var quotient = dividend / divisor
    val remainder = dividend - divisor * quotient
    if (remainder != 0) {
        // Sign of the exact result: 1 or -1
        val signum = (dividend xor divisor) shr 31 or 1
        when (mode) {
            RoundingMode.UNNECESSARY, RoundingMode.DOWN -> return quotient
            RoundingMode.UP -> {}
            RoundingMode.CEILING -> if (signum <= 0) return quotient
            RoundingMode.FLOOR -> if (signum >= 0) return quotient
            RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                val absRemainder = Math.abs(remainder)
                val comparison = absRemainder - (Math.abs(divisor) - absRemainder)
                if (comparison == 0) {
                    return quotient
                }
                if (comparison < 0) {
                    return quotient
                }
            }
            else -> throw AssertionError()
        }
        // Example: 7 / 2 gives quotient 3 and remainder 1, and the signum of (7 xor 2) is 1, so
        // the result is 4. For -7 / 2 the quotient is -3 and the signum is -1, giving -4.
        quotient += signum
    }
    return quotient
}

// Draws 73 random samples, each smoothed with its neighbours and squared, as a closed path.
fun drawSmoothedWave(canvas: Canvas, paint: Paint, random: Random, scale: Float, buildPath: Function2<Path, FloatArray, Any?>) {
    // A new path and new sample arrays are made on every call, so nothing carries over between
    // draws.
    val path = Path()
    val samples = FloatArray(73)
    for (index in 0 until 73) {
        samples[index] = random.nextFloat()
    }
    val smoothed = FloatArray(73)
    for (index in 0 until 73) {
        val previous = samples[Math.max(0, index - 1)]
        val current = samples[index]
        // Weights are 2 for the sample and 1 for each neighbour; the ends reuse themselves as
        // their missing neighbour. Example: 0.2, 0.6, 0.4 gives (1.2 + 0.2 + 0.4) / 4 = 0.45,
        // stored as 0.2025 × scale.
        val average = (current * 2.0f + previous + samples[Math.min(72, index + 1)]) / 4.0f
        smoothed[index] = average * average * scale
    }
    // The callback fills the path from the smoothed values. It must run before close(), since
    // close() joins the last point back to the start of the current contour.
    buildPath.invoke(path, smoothed)
    path.close()
    canvas.drawPath(path, paint)
}
