package drawing

import android.graphics.Path

/**
 * Builds one brushed edge of the frame for AppHelpers.drawSmoothedWave: a band along side
 * [side] (0 top, 1 bottom, 2 left, 3 right, the sides the renderer's ovals use) of a
 * [size]-pixel square, at least [stroke] deep, each sample's depth added to that along the side.
 */
class CornerOrnament(private val size: Float, private val stroke: Float, private val side: Int) : (Path, FloatArray) -> Unit {
    override fun invoke(path: Path, depths: FloatArray) {
        val step = size / (depths.size - 1)
        // (along, inward) to canvas coordinates for this side.
        fun point(along: Float, inward: Float, first: Boolean) {
            val x = when (side) { 0, 1 -> along; 2 -> inward; else -> size - inward }
            val y = when (side) { 0 -> inward; 1 -> size - inward; else -> along }
            if (first) path.moveTo(x, y) else path.lineTo(x, y)
        }
        point(0f, 0f, true)
        for (index in depths.indices) point(index * step, stroke + depths[index], false)
        point(size, 0f, false)
    }
}
