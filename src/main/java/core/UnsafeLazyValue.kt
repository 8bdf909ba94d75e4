package core

/** Marks a lazy value that has not been computed yet. */
object UninitializedValue

/** A lazy value without synchronization: [initializer] runs on the first read of [value], then is dropped. */
class UnsafeLazyValue : Lazy<Any?> {
    @JvmField
    var initializer: Function0<Any?>? = null
    private var stored: Any? = UninitializedValue

    override var value: Any?
        get() {
            if (stored === UninitializedValue) {
                stored = initializer!!.invoke()
                initializer = null
            }
            return stored
        }
        set(newValue) {
            stored = newValue
        }

    override fun isInitialized(): Boolean = stored !== UninitializedValue
}
