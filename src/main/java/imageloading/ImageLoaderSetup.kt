package imageloading

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The starting point of an image loader: the application context and empty defaults and options. */
class ImageLoaderSetup(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
    @JvmField
    val defaults: Map<String, Any> = emptyMap()
    @JvmField
    val options: Map<String, Any> = emptyMap()
}

/**
 * Creates a cache of [setup]'s loader: [kind] 0 the memory cache (bitmaps by key, up to an
 * eighth of the heap), 1 the disk cache folder "image_cache" under the app's cache folder.
 */
class CacheInitializer(private val setup: ImageLoaderSetup, private val kind: Int) : () -> Any? {
    /**
     * A kind other than 0 or 1 throws.
     */
    override fun invoke(): Any? = when (kind) {
        // The limit is in bytes: with a 256 MB heap it is 32 MB. sizeOf counts each bitmap's
        // byteCount against that limit.
        0 -> object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount
        }
        // mkdirs creates the folder when it is missing. Its result is not checked, so an existing
        // folder is fine.
        1 -> File(setup.context.cacheDir, "image_cache").apply { mkdirs() }
        else -> throw NoWhenBranchMatchedException()
    }
}

/** Creates the loader's call factory: it opens an HTTP connection to a URL. */
object CallFactoryInitializer : () -> Any? {
    /**
     * Only opens the connection object; no request goes out until the caller uses it.
     */
    override fun invoke(): Any? = { url: String -> URL(url).openConnection() as HttpURLConnection }
}

/** The loader's components: interceptors, mappers, keyers, fetcher factories, decoder factories. */
class ComponentRegistryValue(
    @JvmField val interceptors: List<Any?>,
    @JvmField val mappers: List<Any?>,
    @JvmField val keyers: List<Any?>,
    @JvmField val fetcherFactories: List<Any?>,
    @JvmField val decoderFactories: List<Any?>
)

/** An image loader: its context, request defaults, lazily made caches and call factory, components and options. */
class RealImageLoaderImpl(
    @JvmField val context: Context,
    @JvmField val defaults: Map<String, Any>,
    @JvmField val memoryCache: Lazy<Any?>,
    @JvmField val diskCache: Lazy<Any?>,
    @JvmField val callFactory: Lazy<Any?>,
    @JvmField val components: ComponentRegistryValue,
    @JvmField val options: Map<String, Any>
)
