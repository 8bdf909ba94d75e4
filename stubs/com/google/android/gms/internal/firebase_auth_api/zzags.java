// Stand-in for Firebase Auth's multi-factor enrollment record
// (com.google.android.gms.internal.firebase_auth_api.zzags, part of firebase-auth, which is not
// served). It holds what the server reports for one enrolled factor, under the library's own
// accessor names: zzd() the enrollment id, zzc() the display name, zza() the enrollment time in
// milliseconds, zze() the phone number (phone factors) and zzb() the TOTP info (TOTP factors).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzags {
    private final String uid;
    private final String displayName;
    private final long enrollmentTimestamp;
    private final String phoneNumber;
    private final Object totpInfo;

    public zzags(String uid, String displayName, long enrollmentTimestamp, String phoneNumber, Object totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.phoneNumber = phoneNumber;
        this.totpInfo = totpInfo;
    }

    public long zza() {
        return enrollmentTimestamp;
    }

    public Object zzb() {
        return totpInfo;
    }

    public String zzc() {
        return displayName;
    }

    public String zzd() {
        return uid;
    }

    public String zze() {
        return phoneNumber;
    }
}
