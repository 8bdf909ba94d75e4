/*
 * Applies a picked suggestion to the state, then looks up its reference.
 */
package app.contacts

import gemini.Reference

internal suspend fun SelectionUpdater(viewModel: CalmevioViewModel, suggestion: Reference) {
    val reference = suggestion.ref
    val flow = viewModel.stateFlow
    while (true) {
        val current = flow.value
        // Retries if another update changed the state between the read and the set.
        if (flow.compareAndSet(
                current,
                current.copy(reference = reference, suggestions = emptyList()))
        ) break
    }
    viewModel.lookupReference(suggestion.ref)
}
