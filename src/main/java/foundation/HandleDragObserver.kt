package foundation

/** Receives the drags of a selection handle. */
interface HandleDragObserver {
    /** The handle moved by [delta], x in the high and y in the low 32 bits (float bits). */
    fun onDrag(delta: Long)
}
