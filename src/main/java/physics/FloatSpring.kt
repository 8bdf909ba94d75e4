package physics

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import animation.SpecList

/** One spring, with the default visibility threshold, for every component of a vector. */
class FloatSpring(dampingRatio: Float, stiffness: Float) : SpecList {
    private val spring = FloatSpringSpec(dampingRatio, stiffness)

    /**
     * Every index gets the same spec instance, so all components share one damping ratio and
     * stiffness.
     */
    override fun get(index: Int): FloatAnimationSpec = spring
}
