package app.contacts

import app.calmevio.support.MultiWrapper
import bible.RecipientGroup

/** The recipient groups, kept in Firestore's "groups" collection. */
class GroupStore {
    private val groups = MultiWrapper(14)

    @JvmField
    val firestore: Any = groups.delegate!!

    suspend fun fetchGroups(): List<RecipientGroup> = groups.fetchGroups()

    suspend fun saveGroup(group: RecipientGroup): String = groups.saveGroup(group)
}
