package app.calmevio.support

/**
 * The certificates accepted as Google's; the first is the release certificate. None ship with the
 * app: whoever verifies packages fills this in.
 */
object TrustedCertificates {
    @JvmField
    var all: Array<CertData> = emptyArray()
}
