package app.contacts

import android.content.Context
import android.graphics.Typeface
import com.codemunch.calmevio.R
import drawing.FontSet
import java.io.File

/**
 * The typefaces of the share image, loaded once on first use from the app's font resources
 * (copies of DejaVu faces, whose licence allows shipping them): each is written to the cache
 * folder and read from that file.
 */
class FontStore(context: Context) {
    @JvmField
    val fonts: Lazy<FontSet> = lazy {
        fun load(id: Int): Typeface {
            val file = File(context.cacheDir, "fonts/" + context.resources.getResourceEntryName(id) + ".ttf")
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                context.resources.openRawResource(id).use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            return Typeface.createFromFile(file)
        }
        FontSet(
            typefaces = listOf(load(R.font.calmevio_display), load(R.font.calmevio_display_condensed)),
            script = load(R.font.calmevio_script),
            caps = load(R.font.calmevio_caps),
            body = load(R.font.calmevio_body),
            referenceTypeface = load(R.font.calmevio_reference),
        )
    }
}
