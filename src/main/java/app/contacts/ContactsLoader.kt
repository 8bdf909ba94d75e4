package app.contacts

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import entries.ContactEntry

/** The phone's contacts that have a number, one entry per number, sorted by name. */
internal fun loadContacts(context: Context): List<ContactEntry> {
    val contacts = ArrayList<ContactEntry>()
    context.contentResolver.query(
        Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME + " ASC",
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val number = cursor.getString(1) ?: continue
            contacts.add(ContactEntry(cursor.getString(0) ?: number, number))
        }
    }
    return contacts
}
