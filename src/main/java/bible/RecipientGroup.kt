package bible

import contacts.MemberEntry

/** A group of people a message is sent to; an empty id means the group is not saved yet. */
data class RecipientGroup(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val sendIndividually: Boolean,
    @JvmField val members: List<MemberEntry>,
)
