/*
 * Drives the send route. The user edits the message in the view model's state, ticks groups by id
 * and picks contacts from a dialog. Send builds the recipient list and hands it on, together with
 * the shared queue of intents and the flags. The DisposableEffect watches the activity, starts the
 * queued messages as the app resumes, and calls the latest onDone at the end. Selections, picks
 * and the queue are held with remember, so they reset when the screen leaves composition.
 */
@file:JvmName("Screens")
@file:JvmMultifileClass

package app.contacts

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.nav.screens.ActionCallback as NavActionCallback
import app.nav.screens.StateSetter as NavStateSetter
import bible.RecipientGroup
import contacts.MemberEntry
import entries.ContactEntry
import kotlinx.coroutines.flow.update

/**
 * The "send" route: the image, the message (editable), the groups to send to, contacts picked
 * from the phone's contacts, and "Send" / "Send again". Sending starts one message after another
 * (one each time the app comes back); when the last one is done, [onDone].
 */
@Composable
fun SendScreen(vm: CalmevioViewModel, onDone: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uiState = vm.state.collectAsState()
    val state = uiState.value
    val selected = remember { mutableStateListOf<String>() }
    val picked = remember { mutableStateListOf<MemberEntry>() }
    // The Send action and the resume effect both get this same list, so they share one queue of
    // intents.
    val pending = remember { mutableStateListOf<Intent>() }
    val noHandler = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    // Set again on every composition, so the effect, which is keyed only on context, calls the
    // newest onDone and not the first one.
    val done = remember { mutableStateOf(onDone) }.apply { value = onDone }
    val contacts = remember { mutableStateOf(emptyList<ContactEntry>()) }
    val readingContacts = remember { mutableStateOf(false) }
    val picking = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    // The permission result goes to PermissionResultHandler along with the flags and the contact
    // list it fills.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        PermissionResultHandler(scope, readingContacts, context, contacts, picking).invoke(granted)
    }
    // Starts the next queued message each time the app resumes, then calls done.
    DisposableEffect(context) {
        // The context must be a ComponentActivity, or the cast throws; the effect is disposed and
        // set up again if the context changes.
        IntentChooserEffect(sending, done, pending, context as ComponentActivity).invoke(this) as DisposableEffectResult
    }
    // Keyed on vm, so it runs once per view model while this screen stays composed, and acts only
    // when the message is still blank.
    LaunchedEffect(vm) { if (vm.stateFlow.value.personalNote.isBlank()) vm.updateMessage() }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        state.preview?.let {
            Image(it.asImageBitmap(), contentDescription = state.reference, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
        }
        // Each keystroke is written to the view model's state, so the text sent is whatever the
        // field shows when Send is tapped.
        OutlinedTextField(
            value = state.personalNote,
            onValueChange = { text -> vm.stateFlow.update { it.copy(personalNote = text) } },
            label = { Text("Message") },
            modifier = Modifier.fillMaxWidth(),
        )
        // filterIsInstance skips any entry of groups that is not a RecipientGroup.
        for (group in state.groups.filterIsInstance<RecipientGroup>()) {
            // The row click and the checkbox share this one callback, so both toggle the same
            // group.
            val toggle = NavActionCallback(3, selected, group)
            Row(Modifier.fillMaxWidth().clickable { toggle.invoke() }, verticalAlignment = Alignment.CenterVertically) {
                // The tick comes from whether group.id is in selected, so two groups with the same
                // id are ticked together.
                Checkbox(checked = group.id in selected, onCheckedChange = { toggle.invoke() })
                Text(group.name)
            }
        }
        // Each picked contact shows its name and phone; its button passes that contact, with kind
        // 6, to the callback.
        for (member in picked) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(member.name + " " + member.phone, Modifier.weight(1f))
                TextButton(onClick = { NavActionCallback(6, picked, member).invoke() }) {
                    ComposableLambdas.lambda34.invoke(this, currentComposer, 0)
                }
            }
        }
        // Disabled while readingContacts is set, so the contacts are not read twice at once.
        TextButton(
            onClick = { ContactsPermissionAction(context, launcher, scope, readingContacts, contacts, picking).invoke() },
            enabled = !readingContacts.value,
        ) { ButtonLabelContent(readingContacts, 2).invoke(this, currentComposer, 0) }
        if (noHandler.value) (ComposableLambdas.lambda24 as @Composable () -> Unit)()
        // Send is enabled only with at least one group or contact and no send running; clearing
        // noHandler first removes an old notice before the new attempt.
        Button(
            onClick = {
                noHandler.value = false
                val recipients = ArrayList(state.groups.filterIsInstance<RecipientGroup>().filter { it.id in selected })
                // Picked contacts get a message each.
                if (picked.isNotEmpty()) recipients.add(RecipientGroup("", "", true, picked.toList()))
                ContactsPermissionAction(vm, recipients, pending, context, noHandler, sending).invoke()
            },
            enabled = (selected.isNotEmpty() || picked.isNotEmpty()) && !sending.value,
            modifier = Modifier.fillMaxWidth(),
        ) { ButtonLabelContent(uiState, 0).invoke(this, currentComposer, 0) }
    }
    // The dialog is composed outside the Column, over the screen, for as long as picking is true.
    if (picking.value) ContactPicker(contacts.value, picking, query, picked)
}

/** The phone's contacts to pick from (filtered by the search), each one picked added to [members] once. */
@Composable
internal fun ContactPicker(contacts: List<ContactEntry>, picking: MutableState<Boolean>, query: MutableState<String>, members: SnapshotStateList<MemberEntry>) {
    val filter = query.value
    // A blank query shows every contact. Otherwise the name matches ignoring case and the phone
    // matches as a plain substring, so "ann" finds "Anna", but "555 1" only matches a number with
    // the same spacing.
    val shown = contacts.filter { filter.isBlank() || it.name.contains(filter, ignoreCase = true) || it.phone.contains(filter) }
    // Dismissing clears picking, which removes the dialog on the next composition.
    AlertDialog(
        onDismissRequest = { picking.value = false },
        confirmButton = { ScreenContent(NavStateSetter(picking, 5), 2, 0).invoke(currentComposer, 0) },
        title = { ComposableLambdas.lambda39.invoke(currentComposer, 0) },
        text = {
            ContactsScreen(contacts, shown, ContactCollector(members, 0), ContactCollector(members, 1), query)
                .invoke(currentComposer, 0)
        },
    )
}
