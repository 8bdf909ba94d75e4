package semantics

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * A node of the semantics tree: its properties [config], its [children], where it is laid out,
 * and whether it is drawn fully transparent.
 */
class SemanticsTreeNode(
    @JvmField val config: SemanticsTreeConfig,
    private val children: List<SemanticsTreeNode>,
    private val coordinator: LayoutCoordinates?,
    @JvmField val isTransparent: Boolean
) {
    /**
     * The child nodes. This tree keeps neither nodes replaced by a child nor fake nodes, so both
     * flags leave the list as it is.
     */
    fun getChildren(includeReplacedNodes: Boolean, includeFakeNodes: Boolean): List<SemanticsTreeNode> = children

    /**
     * The coordinates given at construction, possibly null. Anything that measures this node's
     * bounds must handle a node without layout.
     */
    fun findCoordinator(): LayoutCoordinates? = coordinator
}

/** The semantics properties of a node, by key. */
class SemanticsTreeConfig(@JvmField val props: Map<SemanticsPropertyKey<*>, Any?>)
