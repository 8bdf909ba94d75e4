package selection

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import foundation.HandleDragObserver
import text.TextLayoutData

/** The text selection of a field: its layout, value and handle positions. */
interface SelectionLayoutState {
    /**
     * Nullable: code that reads the layout must handle its absence.
     */
    val layoutState: TextLayoutState?

    /** Where the start or end handle goes: x in the high and y in the low 32 bits (float bits). */
    fun getHandlePosition(isStartHandle: Boolean): Long

    /**
     * The current selection, with its offsets packed as SelectionValue describes.
     */
    fun getValue(): SelectionValue

    /** The start or end handle was dragged by [delta] (packed like a handle position). */
    fun dragHandle(isStartHandle: Boolean, delta: Long)
}

/** The laid-out text of a field, once it has been laid out. */
interface TextLayoutState {
    fun getLayoutCoordinates(): LayoutCoordinates?

    fun getLayoutResult(): State<TextLayoutData>?
}

/** A selection: start offset in the high and end offset in the low 32 bits. */
class SelectionValue(@JvmField val selection: Long)

/** Where a selection handle goes. */
interface HandlePositionProvider {
    fun provide(): Long
}

/** The position of the start or end handle of [state]. */
class SelectionHandlePositionProvider(private val state: SelectionLayoutState, private val isStartHandle: Boolean) :
    HandlePositionProvider {
    /**
     * Read on every call, so the handle follows the selection as it changes.
     */
    override fun provide(): Long = state.getHandlePosition(isStartHandle)
}

/** Passes the drags of the start or end handle to [state]. */
class SelectionHandleDragObserver(private val state: SelectionLayoutState, private val isStartHandle: Boolean) :
    HandleDragObserver {
    override fun onDrag(delta: Long) {
        // The handle side is fixed per observer, so each handle needs its own observer.
        state.dragHandle(isStartHandle, delta)
    }
}
