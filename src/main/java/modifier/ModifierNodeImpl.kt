package modifier

import androidx.compose.ui.layout.LayoutCoordinates
import node.DelegatableNodeRef
import node.LayoutNodeImpl

/**
 * A node of a layout node's modifier chain. [kindSet] holds the kinds of this node as bits,
 * [aggregateChildKindSet] those of this node and every node after it in the chain; [parent] and
 * [child] are the neighbours in the chain, [layoutNode] the layout node it sits on and
 * [coordinator] the coordinates it is placed with.
 */
open class ModifierNodeImpl : DelegatableNodeRef {
    /**
     * A node stands for itself.
     */
    override val node: ModifierNodeImpl
        get() = this
    @JvmField
    var isAttached = false
    @JvmField
    var parent: ModifierNodeImpl? = null
    @JvmField
    var child: ModifierNodeImpl? = null
    @JvmField
    var kindSet = 0
    /**
     * A kind missing here is in no node from this one to the end of the chain, so the rest of the
     * chain can be skipped for it.
     */
    @JvmField
    var aggregateChildKindSet = 0
    @JvmField
    var layoutNode: LayoutNodeImpl? = null
    @JvmField
    var coordinator: LayoutCoordinates? = null
}
