package bible

/** The translation a verse is looked up in; the short name is what the service and the label use. */
enum class BibleVersion(@JvmField val shortName: String) {
    KJV("KJV"),
    WEB("WEB"),
}
