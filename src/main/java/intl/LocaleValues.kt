package intl

import java.util.Locale
import sync.SyncLock

/** One locale. */
class LocaleValue(@JvmField val locale: Locale)

/** A list of locales, first preferred. */
class LocaleListValue(@JvmField val locales: List<LocaleValue>) : Collection<LocaleValue> by locales

object LocaleDefaults {
    /** The locale list last made from the platform's default list, and that platform list. */
    @JvmField
    val platformLocaleCache = PlatformLocaleCache()

    class PlatformLocaleCache {
        @JvmField
        val lock = SyncLock()
        @JvmField
        var cachedLocaleList: LocaleListValue? = null
        // Kept beside cachedLocaleList so the pair can be compared with the current platform list.
        @JvmField
        var lastPlatformList: android.os.LocaleList? = null
    }
}
