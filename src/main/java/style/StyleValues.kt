package style

/** The foreground of a character style that sets none. */
object UnspecifiedForegroundStyle

/**
 * Const, so Java reads it as a static field with no accessor.
 */
object LineBreakDefaults {
    /** The simple line break: simple strategy, normal strictness, default word break. */
    const val DEFAULT = 66305
}
