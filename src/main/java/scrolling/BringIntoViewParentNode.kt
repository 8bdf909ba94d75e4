package scrolling

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** A node that can scroll so that part of a child comes into view. */
interface BringIntoViewParentNode {
    /** Brings the area [boundsProvider] gives (in [childCoordinates]) into view; null means nothing to show. */
    suspend fun bringChildIntoView(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?)
}
