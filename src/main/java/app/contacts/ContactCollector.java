/*
 * Acts as a one-argument callback over a shared Compose contact list, in one of two modes chosen
 * by kind. With kind 0 it answers whether a phone number is already in the list; with any other
 * kind it adds a contact entry unless its number is already listed.
 */
package app.contacts;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import contacts.MemberEntry;
import entries.ContactEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.PhoneNumbers;

public final class ContactCollector implements Function1 {
    public final int kind;

    public final SnapshotStateList contacts;

    public ContactCollector(SnapshotStateList contacts, int kind) {
        this.kind = kind;
        this.contacts = contacts;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String phone = (String) obj;
                Intrinsics.checkNotNullParameter(phone, "phone");
                return Boolean.valueOf(PhoneNumbers.containsNumber(phone, this.contacts));
            default:
                ContactEntry entry = (ContactEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                SnapshotStateList contactList = this.contacts;
                String number = entry.phone;
                // Duplicates are judged by phone number only, so an entry whose number is already
                // listed under another name is skipped.
                if (!PhoneNumbers.containsNumber(number, contactList)) {
                    contactList.add(new MemberEntry(entry.name, number));
                }
                return Unit.INSTANCE;
        }
    }
}
