package textfield

/** Collects the options of a navigation: launch single-top, restore or save state, pop up to [popUpToId], animations. */
class NavigationOptionsBuilder {
    @JvmField
    var singleTop = false
    /**
     * A val: the Animations object stays the same, and only its two fields are set.
     */
    @JvmField
    val animations = Animations()
    @JvmField
    var restoreState = false
    /**
     * Stays -1 while no pop-up target is set.
     */
    @JvmField
    var popUpToId = -1
    @JvmField
    var saveState = false

    /** Enter and exit animation resources; -1 for none. */
    class Animations {
        @JvmField
        var enterAnim = -1
        @JvmField
        var exitAnim = -1
    }
}

/** The options of a navigation, as [NavigationOptionsBuilder] collected them. */
class NavigationOptions(
    @JvmField val singleTop: Boolean,
    @JvmField val restoreState: Boolean,
    @JvmField val popUpToId: Int,
    @JvmField val inclusive: Boolean,
    @JvmField val saveState: Boolean,
    @JvmField val enterAnim: Int,
    @JvmField val exitAnim: Int
)
