package updates

/** A newer published version: its number, the apk file to download and the release notes. */
data class UpdateInfo(@JvmField val version: String, @JvmField val fileName: String, @JvmField val notes: String)
