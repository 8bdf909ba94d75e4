package scroll

import kotlinx.coroutines.CancellableContinuation

/** A pending request to bring something into view; its caller waits on [continuation]. */
class ViewRequest(@JvmField val continuation: CancellableContinuation<Unit>)
