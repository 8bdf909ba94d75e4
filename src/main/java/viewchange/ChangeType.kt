package viewchange

/** How a document changed in a view. */
enum class ChangeType {
    /**
     * Declaration order fixes ordinal(); reordering changes ordinals and sorting.
     */
    REMOVED,
    ADDED,
    MODIFIED,
    METADATA
}
