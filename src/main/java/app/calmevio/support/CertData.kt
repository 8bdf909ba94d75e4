package app.calmevio.support

/** A signing certificate; two are equal when their encoded bytes are. */
abstract class CertData {
    abstract fun getBytes(): ByteArray

    override fun equals(other: Any?): Boolean = other is CertData && getBytes().contentEquals(other.getBytes())

    override fun hashCode(): Int = getBytes().contentHashCode()
}

/** A certificate from its encoded bytes, such as a package's signature. */
class RawCertData(private val bytes: ByteArray) : CertData() {
    override fun getBytes(): ByteArray = bytes
}
