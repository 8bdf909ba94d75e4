package handles

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import selection.HandlePositionProvider
import kotlin.math.roundToInt

object SelectionHandleViews {
    /**
     * A selection handle: a knob hanging below the position [positionProvider] gives, its pointed
     * corner at that position, with a bar [lineHeight] pixels tall above it along the selected
     * line. The knob points left for a start handle in left-to-right text, and the other way when
     * the text runs right to left or the handles have crossed. [minTouchTargetSize] (width in the
     * high and height in the low 32 bits, as float dp) enlarges the area that takes touches.
     */
    @Composable
    fun SelectionHandle(
        positionProvider: HandlePositionProvider,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: Long,
        lineHeight: Float,
        modifier: Modifier
    ) {
        val color = LocalTextSelectionColors.current.handleColor
        // Each true condition flips the side. A start handle in left-to-right text points left,
        // and right-to-left text or crossed handles flip it.
        val pointsLeft = isStartHandle != (direction == ResolvedTextDirection.Rtl) != handlesCrossed
        // 22 dp is the knob's full size (twice the 11 dp radius), so the touch area never gets
        // smaller than the knob.
        val width = maxOf(22f, Float.fromBits((minTouchTargetSize shr 32).toInt()))
        val height = maxOf(22f, Float.fromBits(minTouchTargetSize.toInt()))
        Canvas(
            modifier
                .offset {
                    val position = positionProvider.provide()
                    val x = Float.fromBits((position shr 32).toInt())
                    val y = Float.fromBits(position.toInt())
                    // A left-pointing knob is shifted left by its own width, so its pointed corner
                    // still lands on the position.
                    IntOffset((if (pointsLeft) x - width.dp.toPx() else x).roundToInt(), y.roundToInt())
                }
                .size(width.dp, height.dp)
        ) {
            val radius = 11.dp.toPx()
            val tip = if (pointsLeft) size.width else 0f
            // The bar is 2 dp wide, centred on the tip, and rises lineHeight above the knob's top.
            drawRect(color, Offset(tip - 1.dp.toPx(), -lineHeight), Size(2.dp.toPx(), lineHeight))
            drawCircle(color, radius, Offset(if (pointsLeft) size.width - radius else radius, radius))
            // The square fills the circle's quarter on the tip side, which makes that one corner
            // sharp.
            drawRect(color, Offset(if (pointsLeft) size.width - radius else 0f, 0f), Size(radius, radius))
        }
    }
}
