package scrollcapture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntRect
import semantics.SemanticsTreeNode

/** A vertically scrollable node found for scroll capture, at [depth] in the tree, with its bounds in the root. */
class ScrollCaptureCandidate(
    @JvmField val node: SemanticsTreeNode,
    @JvmField val depth: Int,
    @JvmField val viewportBounds: IntRect,
    @JvmField val coordinates: LayoutCoordinates
)
