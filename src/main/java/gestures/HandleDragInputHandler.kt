/*
 * Turns each drag step on a selection handle into one Long, x in the high and y in the low 32
 * bits, which is the layout SelectionLayoutState.dragHandle expects.
 */
package gestures

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import foundation.HandleDragObserver

/** Pointer input of a selection handle: each drag step goes to [observer]. */
class HandleDragInputHandler(private val observer: HandleDragObserver) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { change, dragAmount ->
            change.consume()
            val xBits = dragAmount.x.toRawBits().toLong()
            // The mask matters because a negative y has its sign bit set, so toLong fills the
            // upper 32 bits with ones, and those would overwrite x in the high half.
            observer.onDrag((dragAmount.y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32))
        }
    }
}
