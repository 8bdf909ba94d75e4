package animation

/** A finite animation spec over vectors: values and velocities at a play time, and the duration. */
interface VectorSpec {
    fun isInfinite(): Boolean

    fun getDurationNanos(initialValue: Path2, targetValue: Path2, initialVelocity: Path2): Long

    fun getEndVelocity(initialValue: Path2, targetValue: Path2, initialVelocity: Path2): Path2

    fun getValueFromNanos(playTimeNanos: Long, initialValue: Path2, targetValue: Path2, initialVelocity: Path2): Path2

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Path2, targetValue: Path2, initialVelocity: Path2): Path2
}
