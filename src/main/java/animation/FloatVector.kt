package animation

/** An animation vector: one float per component. */
class FloatVector(private val values: FloatArray) {
    fun size(): Int = values.size

    operator fun get(index: Int): Float = values[index]
}
