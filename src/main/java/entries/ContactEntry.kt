package entries

/** A contact read from the phone's contacts, with one phone number. */
data class ContactEntry(@JvmField val name: String, @JvmField val phone: String)
