@file:JvmName("Screens")
@file:JvmMultifileClass

package app.contacts

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.nav.screens.NavHostBuilder
import app.nav.screens.StateSetter as NavStateSetter
import bible.RecipientGroup
import entries.ContactEntry
import kotlinx.coroutines.launch

/**
 * The "groups" route (admins): "New" and the groups, each opening the editor; the editor's group
 * is saved (a group without id gets a new document) and the groups reloaded.
 */
@Composable
fun GroupsScreen(vm: CalmevioViewModel) {
    val editing = remember { mutableStateOf<RecipientGroup?>(null) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { NavStateSetter(editing, 3).invoke() }) {
            ComposableLambdas.lambda29.invoke(this, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        LazyColumn(content = NavHostBuilder(vm.state.collectAsState(), editing, vm) as LazyListScope.() -> Unit)
    }
    editing.value?.let { group ->
        GroupEditor(group, onDismiss = { editing.value = null }) { saved ->
            editing.value = null
            vm.viewModelScope.launch {
                vm.repository.groupStore.saveGroup(saved)
                vm.loadHistoryAndGroups()
            }
        }
    }
}

/**
 * The group editor dialog: name, "Send individually", the members (Remove), "Add from contacts"
 * (asks for READ_CONTACTS, then a contact list whose taps add numbers not yet in the group) and a
 * typed name and number ("Add"); "Save" hands the edited group, with its id, to [onSave].
 */
@Composable
fun GroupEditor(group: RecipientGroup, onDismiss: () -> Unit, onSave: (RecipientGroup) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val members = remember(group) { group.members.toMutableStateList() }
    val name = remember(group) { mutableStateOf(group.name) }
    val sendIndividually = remember(group) { mutableStateOf(group.sendIndividually) }
    val readingContacts = remember { mutableStateOf(false) }
    val contacts = remember { mutableStateOf(emptyList<ContactEntry>()) }
    val picking = remember { mutableStateOf(false) }
    val newName = remember { mutableStateOf("") }
    val newNumber = remember { mutableStateOf("") }
    val duplicate = remember { mutableStateOf<String?>(null) }
    val query = remember { mutableStateOf("") }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        PermissionResultHandler(scope, readingContacts, context, contacts, picking).invoke(granted)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ContactsScreen(onSave, group, members, name, sendIndividually).invoke(currentComposer, 0) },
        dismissButton = { ScreenContent(onDismiss, 1, 0).invoke(currentComposer, 0) },
        title = { DialogOrSearch(group, 1).invoke(currentComposer, 0) },
        text = {
            InviteScreenContent(
                members, context, scope, launcher, name, sendIndividually, readingContacts, contacts, picking, newName,
                newNumber, duplicate,
            ).invoke(currentComposer, 0)
        },
    )
    if (picking.value) ContactPicker(contacts.value, picking, query, members)
}
