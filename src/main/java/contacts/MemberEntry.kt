package contacts

/** One member of a recipient group: a name and a phone number. */
data class MemberEntry(@JvmField val name: String, @JvmField val phone: String)
