/*
 * Stores the fetched user in the state, then loads history and groups if a user is present.
 */
package app.contacts

internal suspend fun StateSyncLoop(viewModel: CalmevioViewModel) {
    val stateFlow = viewModel.stateFlow
    val userStore = viewModel.repository.userStore
    var current = stateFlow.value
    var user = userStore.fetchUser()
    while (true) {
        if (stateFlow.compareAndSet(
                current,
                current.copy(user = user))
        ) break
        // When the race is lost, it refetches the user as well as rereading the state.
        current = stateFlow.value
        user = userStore.fetchUser()
    }
    // Lists load only once a user is actually stored.
    if (stateFlow.value.user != null) viewModel.loadHistoryAndGroups()
}
