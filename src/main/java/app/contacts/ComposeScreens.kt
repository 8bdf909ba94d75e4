@file:JvmName("Screens")
@file:JvmMultifileClass

package app.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nav.screens.ActionCallback
import bible.BibleVersion
import gemini.Reference
import kotlinx.coroutines.flow.update

/**
 * The "compose" route: a reference or a topic, the translation, "Look up" (a reference is looked
 * up, a topic gives suggestion chips, with "Clear"), the verse found, and the way on to the preview.
 */
@Composable
fun ComposeScreen(vm: CalmevioViewModel, onNext: () -> Unit) {
    val uiState = vm.state.collectAsState()
    val state = uiState.value
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedTextField(
            value = state.reference,
            onValueChange = { text -> vm.stateFlow.update { it.copy(reference = text) } },
            label = { ComposableLambdas.lambda8.invoke(currentComposer, 0) },
            placeholder = { ComposableLambdas.lambda9.invoke(currentComposer, 0) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (version in BibleVersion.entries) {
                FilterChip(
                    selected = state.translation == version,
                    onClick = { vm.stateFlow.update { it.copy(translation = version) } },
                    label = { Text(version.shortName) },
                    colors = FilterChipDefaults.filterChipColors(labelColor = MaterialTheme.colorScheme.onBackground),
                )
            }
            TextButton(onClick = { ViewModelActionRunner(vm, 4).invoke() }, enabled = !state.searching && !state.loading) {
                ButtonLabelContent(uiState, 1).invoke(this, currentComposer, 0)
            }
        }
        for (suggestion in state.suggestions) {
            suggestion as Reference
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { ActionCallback(5, vm, suggestion).invoke() }) { Text(suggestion.ref) }
                Text(suggestion.why, style = MaterialTheme.typography.bodySmall)
            }
        }
        if (state.suggestions.isNotEmpty()) {
            TextButton(onClick = { ViewModelActionRunner(vm, 5).invoke() }) { ComposableLambdas.lambda10.invoke(this, currentComposer, 0) }
        }
        state.verseError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.verseText.isNotBlank()) {
            Text(state.verseText, style = MaterialTheme.typography.bodyLarge)
            // The render starts as the preview opens.
            Button(onClick = SignOutAction(vm, onNext, 1)::invoke, modifier = Modifier.fillMaxWidth()) {
                ComposableLambdas.lambda1.invoke(this, currentComposer, 0)
            }
        }
    }
}
