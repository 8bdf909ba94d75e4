package animation

import androidx.compose.animation.core.FloatAnimationSpec

/** The float spec that animates each component of a vector. */
interface SpecList {
    fun get(index: Int): FloatAnimationSpec
}
