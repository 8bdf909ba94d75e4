package network

/**
 * Base URLs of the services the app talks to. Each is a setting (a system property), so a run or
 * a test can point it at a server on this machine; the default is the real service's address
 * (for the image service, whose address is not known, a placeholder).
 */
object Endpoints {
    /**
     * A base URL set here must end with a slash, because callers append paths directly to it.
     */
    @JvmStatic
    fun gemini(): String = System.getProperty("calmevio.gemini.url", "https://generativelanguage.googleapis.com/")

    @JvmStatic
    fun bible(): String = System.getProperty("calmevio.bible.url", "https://bible-api.com/")

    @JvmStatic
    fun updates(): String = System.getProperty("calmevio.updates.url", "https://updates.example/app/")

    @JvmStatic
    fun images(): String = System.getProperty("calmevio.images.url", "https://images.example/")
}
