package node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.LayoutCoordinates
import modifier.ModifierNodeImpl

/** Something that stands for a modifier node. */
interface DelegatableNodeRef {
    val node: ModifierNodeImpl
}

/** A modifier node that hands its work to a chain of other nodes, starting at [delegate]. */
open class DelegatingNodeImpl : ModifierNodeImpl() {
    /**
     * null while the chain is empty.
     */
    @JvmField
    var delegate: ModifierNodeImpl? = null
}

/** The last node of a layout node's modifier chain. */
class TailModifierNode : ModifierNodeImpl()

/** A layout node's modifier chain, from [head] to [tail]. */
class NodeChain(@JvmField val head: ModifierNodeImpl, @JvmField val tail: TailModifierNode)

/** A node of the layout tree with its modifier chain [nodes]; the root has no parent. */
class LayoutNodeImpl(@JvmField val nodes: NodeChain, private val parentNode: LayoutNodeImpl?) {
    /**
     * null only at the root.
     */
    fun getParentNode(): LayoutNodeImpl? = parentNode
}

object NodeTraversal {
    /**
     * Throws IllegalStateException when the node has no layout node, for example before it is
     * attached.
     */
    fun requireLayoutNode(ref: DelegatableNodeRef): LayoutNodeImpl =
        checkNotNull(ref.node.layoutNode) { "Cannot obtain the layout node. Is the Modifier.Node attached?" }

    /** The last element of [stack], removed, or null when there is no stack or it is empty. */
    fun popOrNull(stack: MutableVector<ModifierNodeImpl>?): ModifierNodeImpl? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)

    /**
     * Throws IllegalStateException when the node has no coordinator, for example before it is
     * attached.
     */
    fun requireCoordinator(ref: DelegatableNodeRef): LayoutCoordinates =
        checkNotNull(ref.node.coordinator) { "Cannot obtain node coordinator. Is the Modifier.Node attached?" }
}
