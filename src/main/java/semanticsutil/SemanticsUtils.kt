package semanticsutil

import semantics.SemanticsTreeNode

/**
 * Hidden means transparent only; size and position play no part.
 */
object SemanticsUtils {
    /** A node drawn fully transparent is hidden. */
    fun isHidden(node: SemanticsTreeNode): Boolean = node.isTransparent
}
