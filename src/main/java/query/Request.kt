package query

/** A request run against a source. */
fun interface Request {
    /**
     * The request defines what the source and the result are; both may be null.
     */
    fun run(source: Any?): Any?
}
