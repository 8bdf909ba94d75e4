package foundation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * The area of a child to bring into view: what [boundsProvider] gives, or else the whole child
 * while its [coordinates] are attached.
 */
class ChildBoundsProvider(
    private val boundsProvider: Function0<Any?>,
    private val coordinates: LayoutCoordinates
) : () -> Rect? {
    /**
     * The whole-child rect starts at the child's own origin. A detached child with no bounds gives
     * null, so nothing scrolls.
     */
    override fun invoke(): Rect? =
        boundsProvider.invoke() as Rect? ?: if (coordinates.isAttached) coordinates.size.toSize().toRect() else null
}
