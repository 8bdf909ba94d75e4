package util

import contacts.MemberEntry

/** Phone numbers compared by their digits alone, so spacing and punctuation do not matter. */
object PhoneNumbers {
    @JvmStatic
    fun containsNumber(phone: String, members: List<MemberEntry>): Boolean {
        val digits = phone.filter { it.isDigit() }
        // A number with no digits never matches, so punctuation-only numbers are not equal.
        return digits.isNotEmpty() && members.any { it.phone.filter { c -> c.isDigit() } == digits }
    }
}
