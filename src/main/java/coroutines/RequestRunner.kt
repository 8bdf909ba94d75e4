package coroutines

import query.Request
import shared.KindHolder

object RequestRunner {
    /** Runs the request against the source the holder holds. */
    @JvmStatic
    fun execute(holder: KindHolder, request: Request): Any? = request.run(holder.delegate)
}
