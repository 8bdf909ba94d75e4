package resolve

import query.Request

/** Answers a request. */
interface Resolver {
    /**
     * The answer may be null, and its type depends on the request.
     */
    fun resolve(request: Request): Any?
}
