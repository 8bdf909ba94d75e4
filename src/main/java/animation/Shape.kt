package animation

/** Read by the spring spec's constructor; nothing uses the value. */
object Shape {
    @JvmField
    val table: Array<FloatVector> = emptyArray()
}
