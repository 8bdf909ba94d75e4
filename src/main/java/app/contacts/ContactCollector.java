package app.contacts;

import entries.ContactEntry;
import entries.MemberEntry;
import util.PhoneNumbers;

public final class ContactCollector implements Z3.c_2 {
    public final int kind;

    public final U.r_2 contacts;

    public ContactCollector(U.r_2 contacts, int kind) {
        this.kind = kind;
        this.contacts = contacts;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String phone = (String) obj;
                a4.k_2.f(phone, "phone");
                // Kind 0 reports whether the phone number is already in the list.
                return Boolean.valueOf(PhoneNumbers.containsNumber(phone, this.contacts));
            default:
                ContactEntry entry = (ContactEntry) obj;
                a4.k_2.f(entry, "entry");
                U.r_2 contactList = this.contacts;
                String str = entry.phone;
                // Adds the contact only if its number is not already present, so duplicate numbers
                // are not added twice.
                if (!PhoneNumbers.containsNumber(str, contactList)) {
                    contactList.add(new MemberEntry(entry.name, str));
                }
                return M3.o_2.a;
        }
    }
}
