package shared

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

object BoundsHelpers {
    /** The part of [coordinates] visible in the window, in its own coordinates. */
    fun visibleBounds(coordinates: LayoutCoordinates): Rect {
        // boundsInWindow clips to the window, which leaves only the visible part.
        val boundsInWindow = coordinates.boundsInWindow()
        // Both corners are mapped back, since the result is in local coordinates.
        return Rect(coordinates.windowToLocal(boundsInWindow.topLeft), coordinates.windowToLocal(boundsInWindow.bottomRight))
    }
}
