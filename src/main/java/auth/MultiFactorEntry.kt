package auth

/** A second sign-in factor enrolled on an account: its id, display name and enrollment time. */
abstract class MultiFactorEntry(
    @JvmField val uid: String,
    @JvmField val displayName: String?,
    @JvmField val enrollmentTimestamp: Long
)

/** A phone-number factor. */
class PhoneFactorEntry(uid: String, displayName: String?, enrollmentTimestamp: Long, @JvmField val phoneNumber: String) :
    MultiFactorEntry(uid, displayName, enrollmentTimestamp)

/** An authenticator-app (TOTP) factor. */
class TotpFactorEntry(uid: String, displayName: String?, enrollmentTimestamp: Long, @JvmField val totpInfo: Any) :
    MultiFactorEntry(uid, displayName, enrollmentTimestamp)
