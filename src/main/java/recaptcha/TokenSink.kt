package recaptcha

/** Carries on a call once its reCAPTCHA token is known. */
fun interface TokenSink {
    /**
     * Returns whatever continuing the call gives, which may be null.
     */
    fun withToken(token: String): Any?
}
