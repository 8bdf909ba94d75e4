package animation

/** A finite animation spec over vectors: values and velocities at a play time, and the duration. */
interface VectorSpec {
    fun isInfinite(): Boolean

    fun getDurationNanos(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long

    fun getEndVelocity(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector

    fun getValueFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector
}
