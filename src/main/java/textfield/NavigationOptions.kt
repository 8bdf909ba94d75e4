package textfield

/** Collects the options of a navigation: launch single-top, restore or save state, pop up to [targetId], animations. */
class TextFieldConfigBuilder {
    @JvmField
    var singleTop = false
    @JvmField
    val extras = Animations()
    @JvmField
    var restoreState = false
    @JvmField
    var targetId = -1
    @JvmField
    var saveState = false

    /** Enter and exit animation resources; -1 for none. */
    class Animations {
        @JvmField
        var enterValue = -1
        @JvmField
        var exitValue = -1
    }
}

/** The options of a navigation, as [TextFieldConfigBuilder] collected them. */
class TextFieldConfig(
    @JvmField val singleTop: Boolean,
    @JvmField val restoreState: Boolean,
    @JvmField val targetId: Int,
    @JvmField val inclusive: Boolean,
    @JvmField val saveState: Boolean,
    @JvmField val enterValue: Int,
    @JvmField val exitValue: Int
)
