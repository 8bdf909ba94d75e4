package recipients

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import entries.ContactEntry

/**
 * The contact picker's list (ContactsScreen kind 1): one row per contact, checked when its number
 * is already chosen ([isAdded], ContactCollector kind 0); tapping a row adds it ([onAdd],
 * ContactCollector kind 1).
 */
class RecipientListContent(
    private val contacts: List<ContactEntry>,
    private val isAdded: (String) -> Boolean,
    private val onAdd: (ContactEntry) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(contacts) { contact ->
            Row(Modifier.fillMaxWidth().clickable { onAdd(contact) }, verticalAlignment = Alignment.CenterVertically) {
                // onCheckedChange is null, so the row's click handles taps. The checkbox state is
                // looked up by phone number.
                Checkbox(checked = isAdded(contact.phone), onCheckedChange = null)
                Text(contact.name + " " + contact.phone)
            }
        }
    }
}
