/*
 * Draws the preview route from the view model's state: the square image once one exists, a loading
 * line, any error, and buttons whose set depends on whether there is an image yet. Each button
 * hands an action kind to ViewModelActionRunner, and the next value of the state flow redraws the
 * screen, so the screen keeps no state of its own. With the @file annotations, these functions
 * join the other Screens files in one JVM class named Screens, which the Java code calls.
 */
@file:JvmName("Screens")
@file:JvmMultifileClass

package app.contacts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp

/**
 * The "preview" route: the rendered image, "Generate" (or "Regenerate photo"), "Reshuffle",
 * "Keep this one", "Write another", the prayer, any error, and "Send" on to the send route.
 */
@Composable
fun PreviewScreen(vm: CalmevioViewModel, onNext: () -> Unit) {
    // Reading .value here subscribes this composition, so each new state from the view model
    // redraws the whole column.
    val state = vm.state.collectAsState().value
    val preview = state.preview
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With no image (preview null), the screen shows only the first button, the note and the
        // prayer controls; the kind 2, 3 and 6 buttons and the onNext button wait for an image.
        if (preview != null) {
            Image(preview.asImageBitmap(), contentDescription = state.reference, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
        }
        // Called as a composable, so that the compiler gives the shown-or-not text a group of its own.
        if (state.loading) (ComposableLambdas.lambda18 as @Composable () -> Unit)()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Kind 1 runs in both branches, so the first image and a later one go through the same
            // action; only the button style and label differ.
            if (preview == null) {
                // Disabled while state.loading is set, so no tap reaches the action while one is
                // already loading.
                Button(onClick = { ViewModelActionRunner(vm, 1).invoke() }, enabled = !state.loading) {
                    ComposableLambdas.lambda14.invoke(this, currentComposer, 0)
                }
            } else {
                OutlinedButton(onClick = { ViewModelActionRunner(vm, 1).invoke() }, enabled = !state.loading) {
                    ComposableLambdas.lambda15.invoke(this, currentComposer, 0)
                }
                OutlinedButton(onClick = { ViewModelActionRunner(vm, 2).invoke() }, enabled = !state.loading) {
                    ComposableLambdas.lambda16.invoke(this, currentComposer, 0)
                }
            }
        }
        if (preview != null) {
            // Stays disabled once state.kept is set, and also during loading.
            OutlinedButton(onClick = { ViewModelActionRunner(vm, 3).invoke() }, enabled = !state.kept && !state.loading) {
                ComposableLambdas.lambda17.invoke(this, currentComposer, 0)
            }
        }
        if (state.personalNote.isNotBlank()) Text(state.personalNote, style = MaterialTheme.typography.bodyMedium)
        if (preview != null) ActionContent { ViewModelActionRunner(vm, 6).invoke() }
        if (state.prayer.isNotBlank()) Text(state.prayer, style = MaterialTheme.typography.bodyLarge)
        // Needs verse text to write a prayer from and is off while one is being written; the label
        // follows the same flags: writing, none yet, or one already shown.
        TextButton(onClick = { ViewModelActionRunner(vm, 0).invoke() }, enabled = !state.prayerLoading && state.verseText.isNotBlank()) {
            Text(if (state.prayerLoading) "Writing a prayer..." else if (state.prayer.isBlank()) "Write a prayer" else "Another prayer")
        }
        if (preview != null) {
            // Shown only when there is an image, so the send route is offered only with something
            // to send.
            Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) {
                ComposableLambdas.lambda21.invoke(this, currentComposer, 0)
            }
        }
    }
}

/** "Write another": a text button that runs [onClick]. */
@Composable
fun ActionContent(onClick: () -> Unit) {
    // Has no state of its own, so the caller decides what the click runs; PreviewScreen passes
    // action kind 6.
    TextButton(onClick = onClick) {
        ComposableLambdas.lambda20.invoke(this, currentComposer, 0)
    }
}
