package app.contacts

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/**
 * Deletes the group document directly in Firestore and waits for completion before reloading
 * groups.
 */
internal suspend fun DeleteGroup(viewModel: CalmevioViewModel, groupId: String) {
    (viewModel.repository.groupStore.firestore as FirebaseFirestore)
        .collection("groups").document(groupId).delete().await()
    viewModel.loadHistoryAndGroups()
}
