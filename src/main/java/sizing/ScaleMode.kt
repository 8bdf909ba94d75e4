package sizing

/** How an image is fitted to a size: FILL covers it (may crop), FIT stays inside it. */
enum class ScaleMode {
    FILL,
    FIT
}
