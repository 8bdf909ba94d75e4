package app.calmevio.support

import android.content.Context

/** The known certificates and the application context the verifier was set up with. */
object CertificateStore {
    val certificates: Array<CertData>
        get() = TrustedCertificates.all

    @JvmField
    var appContext: Context? = null
}
