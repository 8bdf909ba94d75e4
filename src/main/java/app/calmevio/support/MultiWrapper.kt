/*
 * Each instance plays one of many unrelated roles, chosen by the constructor that built it. That
 * constructor stores the role's state in delegate, and each interface method or helper casts
 * delegate back to the type it needs, so calling a method meant for another role fails with a
 * ClassCastException. The roles are: a FIDO2 credential creation call, Firestore group loading and
 * saving, merging of document view changes, spring animation specs, ViewModel lookup, emoji font
 * load state, splash theme switching, and bulk cancel or resume of pending view requests. They
 * also include a reCAPTCHA token continuation, a sign-out forwarder and a name/value list printer.
 * The companion keeps one process-wide instance built from the application context, and checks
 * package signatures against known certificate lists.
 */
package app.calmevio.support

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import animation.FloatVector
import animation.SpecList
import animation.VectorSpec

import app.teardown.ChangeSink
import app.teardown.ChatFragment
import app.teardown.SpecWrapper

import bible.RecipientGroup

import com.codemunch.calmevio.MainActivity
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

import config.Settings

import connection.ClientHolder

import contacts.MemberEntry

import coroutines.RequestRunner

import docs.DocKey

import fidoapi.ResultCallback

import fontstate.FixedState
import fontstate.LoadCallback

import insets.InsetsHolder

import java.util.TreeMap
import java.util.concurrent.CancellationException

import kotlin.reflect.KClass

import kotlinx.coroutines.tasks.await

import physics.FloatSpring

import platform.ModernFormatter

import query.Request

import recaptcha.TokenSink

import resolve.Resolver

import scroll.ViewRequest

import shared.KindHolder

import sharing.ShareFormatter

import sources.Repository

import util.Checks

import viewchange.ChangeType
import viewchange.ViewChange

import viewmodel.ViewModelFactory

open class MultiWrapper : RemoteCall<Any, TaskCompletionSource<Any?>>, ChangeSink, Resolver, Continuation<String, Any?>,
    BaseGmsClient.SignOutCallbacks, VectorSpec, SpecList {

    // Tells which role this instance was created for; [delegate] holds the state of that role.
    @JvmField
    var kind: Int = 0

    /**
     * Untyped role state that every method casts; it stays null for instances built by the (kind,
     * flag) constructor, so on those only isInfinite and toString can be called.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The flag is ignored and delegate is left null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The client argument is not kept; only the options are stored, for accept to pass to the
     * FIDO2 service.
     */
    constructor(client: Fido2ApiClient, options: PublicKeyCredentialCreationOptions) {
        kind = 1
        delegate = options
    }

    /**
     * Mask 0 is passed on, but the three-argument overload ignores it and uses
     * CreationExtras.Empty.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    /**
     * This is the only constructor that can hand delegate an arbitrary object, such as the
     * Repository, ChatFragment, TokenSink or ClientHolder that other methods cast it to.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        delegate = value
    }

    constructor(context: Context) {
        kind = 0
        delegate = context.applicationContext
    }

    /**
     * Kind 14 prepares fetchGroups and saveGroup, 18 an empty map for addChange, and 26 an empty
     * vector for cancelAll and resumeAll. Any other kind, for example 3, gets ModernFormatter on
     * API 28 and above and ShareFormatter(7) below it.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            14 -> FirebaseFirestore.getInstance()
            18 -> TreeMap<DocKey, ViewChange>()
            26 -> mutableVectorOf<ViewRequest>()
            else -> if (Build.VERSION.SDK_INT >= 28) ModernFormatter() else ShareFormatter(7)
        }
    }

    constructor(builder: KindHolder) {
        kind = 6
        // Expects alternating names and values; toString with kind 6 later reads them back in
        // pairs.
        val namesAndValues = builder.delegate as ArrayList<String>
        delegate = namesAndValues.toTypedArray()
    }

    constructor(view: View) {
        kind = 21
        // From API 30 the view is wrapped in InsetsHolder; older releases use a KindHolder with
        // the same 19 tag.
        if (Build.VERSION.SDK_INT >= 30) {
            val holder = InsetsHolder(view, 19)
            holder.view = view
            delegate = holder
        } else {
            delegate = KindHolder(view, 19)
        }
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, mask: Int) :
        this(store, factory, CreationExtras.Empty)

    /**
     * Both shorter ViewModelStore constructors end here; get(KClass) reads the factory built from
     * these three parts.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 16
        delegate = ViewModelFactory(store, factory, extras)
    }

    constructor(settings: Settings) {
        kind = 11
        // toMap copies the entries, so later changes to settings.values are not seen by this
        // instance.
        delegate = settings.values.toMap()
    }

    constructor(dampingRatio: Float, stiffness: Float, threshold: FloatVector?) {
        kind = 24
        // A non-null threshold yields a kind-23 instance holding one spring per component;
        // otherwise a single FloatSpring is used. In both cases the result is wrapped in
        // SpecWrapper, which the four animation overrides below forward to.
        val spec: Any = if (threshold != null) MultiWrapper(threshold, dampingRatio, stiffness) else FloatSpring(dampingRatio, stiffness)
        delegate = SpecWrapper(spec, 7)
    }

    constructor(threshold: FloatVector, dampingRatio: Float, stiffness: Float) {
        kind = 23
        // For a three-component threshold this makes three FloatSpringSpec objects, and get(0) to
        // get(2) return them; any other index throws.
        val size = threshold.size()
        // One spring per component of the threshold.
        delegate = Array(size) { FloatSpringSpec(dampingRatio, stiffness, threshold.get(it)) }
    }

    /**
     * Returns false for every kind, so a spring built here is reported as finite.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Needs an instance built with PublicKeyCredentialCreationOptions. The completion source is
     * wrapped in ResultCallback so that the service's answer completes the task the caller holds.
     */
    override fun accept(client: Any, source: TaskCompletionSource<Any?>) {
        val service = (client as zzp).service as zzs
        val callback = ResultCallback(source)
        service.zzc(callback, delegate as PublicKeyCredentialCreationOptions)
    }

    override fun getDurationNanos(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long {
        return (delegate as SpecWrapper).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /** Merges a new change for a document with the change already recorded for it. */
    override fun addChange(change: ViewChange) {
        // The map is keyed by document key, so each document keeps at most one pending change,
        // kept in key order.
        val document = change.document
        val key = document.key
        val changes = delegate as TreeMap<DocKey, ViewChange>
        val old = changes[key]
        if (old == null) {
            changes[key] = change
            return
        }
        val oldType = old.type
        val newType = change.type
        // An earlier METADATA-only change is replaced outright by anything except ADDED; METADATA
        // after METADATA keeps the newest.
        if (newType != ChangeType.ADDED && oldType == ChangeType.METADATA) {
            changes[key] = change
            return
        }
        // Keeps the stronger earlier type but the newer document, so ADDED then METADATA stays
        // ADDED with the latest data.
        if (newType == ChangeType.METADATA && oldType != ChangeType.REMOVED) {
            changes[key] = ViewChange(oldType, document)
            return
        }
        if (newType == ChangeType.MODIFIED && oldType == ChangeType.MODIFIED) {
            changes[key] = ViewChange(ChangeType.MODIFIED, document)
            return
        }
        // A document added and then edited in the same batch is still reported as ADDED, carrying
        // the edited document.
        if (newType == ChangeType.MODIFIED && oldType == ChangeType.ADDED) {
            changes[key] = ViewChange(ChangeType.ADDED, document)
            return
        }
        // Added and then removed within one batch cancels out: the entry disappears as if the
        // document was never seen.
        if (newType == ChangeType.REMOVED && oldType == ChangeType.ADDED) {
            changes.remove(key)
            return
        }
        if (newType == ChangeType.REMOVED && oldType == ChangeType.MODIFIED) {
            // The removal keeps the previously stored document rather than the one in the new
            // change.
            changes[key] = ViewChange(ChangeType.REMOVED, old.document)
            return
        }
        // Every pair not handled above throws, for example ADDED after ADDED or METADATA after
        // REMOVED; only ADDED after REMOVED gets past this check.
        if (newType != ChangeType.ADDED || oldType != ChangeType.REMOVED) {
            throw Checks.fail("Unsupported combination of changes %s after %s", newType, oldType)
        }
        // A document removed and then added again is reported as MODIFIED with the new contents.
        changes[key] = ViewChange(ChangeType.MODIFIED, document)
    }

    override fun getEndVelocity(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        return (delegate as SpecWrapper).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        return (delegate as SpecWrapper).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun resolve(request: Request): Any? {
        val repository = delegate as Repository
        // A fresh KindHolder around the repository's source is built for every request and handed
        // to RequestRunner, which produces the result.
        return RequestRunner.execute(KindHolder(repository.source, 7), request)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        return (delegate as SpecWrapper).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun get(index: Int): FloatAnimationSpec {
        return (delegate as Array<FloatSpringSpec>)[index]
    }

    /** Loads all groups from the "groups" collection; any failure but cancellation yields an empty list. */
    suspend fun fetchGroups(): List<RecipientGroup> {
        // runCatching traps every throwable, including coroutine cancellation, so onFailure
        // rethrows CancellationException to keep cancellation working while other errors become an
        // empty list.
        return runCatching {
            val snapshot = (delegate as FirebaseFirestore).collection("groups").get().await()
            snapshot.documents.map { document ->
                val id = document.id
                // Missing or wrongly typed fields fall back to an empty name, false and an empty
                // member list rather than failing the whole load.
                val name = document.getString("name") ?: ""
                val sendIndividually = document.getBoolean("sendIndividually") ?: false
                val members = (document.get("members") as? List<*>) ?: emptyList<Any?>()
                val entries = ArrayList<MemberEntry>()
                for (member in members) {
                    // Members that are not maps are skipped. A map missing a field gets an empty
                    // string, so [{name: A}, "x"] yields one entry with name A and phone "".
                    val map = member as? Map<*, *>
                    val entry = if (map == null) {
                        null
                    } else {
                        MemberEntry(map["name"]?.toString() ?: "", map["phone"]?.toString() ?: "")
                    }
                    if (entry != null) {
                        entries.add(entry)
                    }
                }
                RecipientGroup(id, name, sendIndividually, entries)
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
    }

    fun cancelAll(cause: CancellationException) {
        val requests = delegate as MutableVector<ViewRequest>
        val size = requests.size
        // The continuations are copied out first, so the loop does not walk a vector that shrinks
        // as cancellation removes requests.
        val continuations = Array(size) { requests[it].continuation }
        for (continuation in continuations) {
            continuation.cancel(cause)
        }
        // Each cancellation is expected to have removed its own request; if any remain, this
        // throws IllegalStateException.
        check(requests.size == 0) { "uncancelled requests present" }
    }

    fun get(modelClass: KClass<*>): ViewModel {
        // qualifiedName is null for local and anonymous classes, which are rejected here.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // For a class a.b.MyModel the key becomes the prefix followed by a.b.MyModel, matching
        // ViewModelProvider's default key format.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        return (delegate as ViewModelFactory).getViewModel(modelClass, key)
    }

    fun fontLoadState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        // Once loading has succeeded, a constant true state is returned and no callback is
        // registered.
        if (emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return FixedState(true)
        }
        // Compose readers of this state see false until LoadCallback changes it.
        val state = mutableStateOf(false)
        val callback = LoadCallback(state, this)
        // If loading already finished, EmojiCompat reports the result on its handler.
        emojiCompat.registerInitCallback(callback)
        return state
    }

    fun applySplashTheme() {
        val value = TypedValue()
        // Needs an instance built around MainActivity; the same TypedValue is reused and
        // overwritten by each resolve.
        val theme = (delegate as MainActivity).theme
        // Resolve the splash attributes of the current theme before switching themes.
        theme.resolveAttribute(2130772017, value, true)
        // The drawable is fetched only when the attribute resolves.
        if (theme.resolveAttribute(2130772015, value, true)) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(2130772010, value, true)
        applyPostSplashTheme(theme, value)
    }

    /**
     * Needs an instance holding a ClientHolder; the sign-out is passed on to its client.
     */
    override fun onSignOutComplete() {
        (delegate as ClientHolder).client.onSignedOut()
    }

    fun resumeAll() {
        val requests = delegate as MutableVector<ViewRequest>
        // Every waiting continuation is resumed in vector order, and the vector is then emptied
        // directly, unlike cancelAll, which relies on each request removing itself.
        for (i in 0 until requests.size) {
            requests[i].continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }

    /** Writes the group to the "groups" collection and returns its document id. */
    suspend fun saveGroup(group: RecipientGroup): String {
        val name = "name" to group.name
        val sendIndividually = "sendIndividually" to group.sendIndividually
        val members = group.members.map { member ->
            mapOf("name" to member.name, "phone" to member.phone)
        }
        val data = mapOf(name, sendIndividually, "members" to members)
        // Unlike fetchGroups, any Firestore failure here propagates to the caller.
        val firestore = delegate as FirebaseFirestore
        // A group without an id gets a newly generated document.
        val reference = if (group.id.isEmpty()) {
            firestore.collection("groups").document()
        } else {
            firestore.collection("groups").document(group.id)
        }
        // Merge leaves fields outside these three keys untouched in an existing document, while
        // the three written fields, including the whole members list, take the new values.
        reference.set(data, SetOptions.merge()).await()
        // For a new group this is the generated id, which the caller needs in order to update the
        // same document later.
        return reference.id
    }

    fun applyPostSplashTheme(theme: Resources.Theme, value: TypedValue) {
        // The attribute is resolved through the given theme, and a resolved resource id of 0 is
        // ignored so that no empty theme is set.
        if (theme.resolveAttribute(2130772004, value, true)) {
            val resourceId = value.resourceId
            if (resourceId != 0) {
                (delegate as MainActivity).setTheme(resourceId)
            }
        }
    }

    fun notifyChanged(flag: Boolean) {
        // Needs an instance holding a ChatFragment; the flag is passed to its listener together
        // with its owner.
        val fragment = delegate as ChatFragment
        fragment.listener.onChanged(fragment.owner, flag)
    }

    override fun then(task: Task<String>): Any? {
        val successful = task.isSuccessful
        val sink = delegate as TokenSink
        // A failed task must carry an exception; checkNotNull throws if it is null before anything
        // is logged.
        if (!successful) {
            val exception = task.exception
            Preconditions.checkNotNull(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message +
                    "\n\n Failing open with a fake token."
            )
            // The sink receives the literal "NO_RECAPTCHA" token in place of a real one, so the
            // continuation still completes normally.
            return sink.withToken("NO_RECAPTCHA")
        }
        return sink.withToken(task.result)
    }

    override fun toString(): String {
        when (kind) {
            6 -> {
                val builder = StringBuilder()
                val namesAndValues = delegate as Array<String>
                // Integer division drops an unpaired trailing name, so five elements print two
                // lines, such as "a: 1" and "b: 2".
                val count = namesAndValues.size / 2
                for (i in 0 until count) {
                    builder.append(namesAndValues.getOrNull(i * 2))
                    builder.append(": ")
                    builder.append(namesAndValues.getOrNull(i * 2 + 1))
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Public and writable; getInstance only fills it when it is null.
         */
        @JvmField
        var instance: MultiWrapper? = null

        @JvmStatic
        fun getInstance(context: Context): MultiWrapper {
            Preconditions.checkNotNull(context)
            // The class lock is taken on every call, so only the first caller builds the instance
            // and later callers just read it.
            synchronized(MultiWrapper::class.java) {
                if (instance == null) {
                    val certificates = CertificateStore.certificates
                    // The application context is recorded for the certificate store only while the
                    // singleton is first being built; a store that already has one keeps it and a
                    // warning is logged.
                    synchronized(CertificateStore::class.java) {
                        if (CertificateStore.appContext == null) {
                            CertificateStore.appContext = context.applicationContext
                        } else {
                            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already")
                        }
                    }
                    instance = MultiWrapper(context)
                }
            }
            // Non-null here because the block above either found or created the instance.
            return instance!!
        }

        /**
         * Matches the provided signature against each of the allowed signatures. If one of the
         * signatures matches, that signature is returned. If no matches occur then null is
         * returned.
         */
        @JvmStatic
        fun matchCertificate(packageInfo: PackageInfo, vararg allowedCerts: CertData): CertData? {
            val signatures = packageInfo.signatures
            if (signatures == null) {
                return null
            }

            // A package with several signers is rejected outright rather than having any one of
            // its signatures matched.
            if (signatures.size != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                return null
            }

            // Wrap the bytes of the single signature so it can be compared with the allowed ones.
            val sign = RawCertData(signatures[0].toByteArray())

            for (i in allowedCerts.indices) {
                // Comparison uses CertData equality, and the first allowed entry that equals the
                // signature is returned.
                if (allowedCerts[i] == sign) {
                    return allowedCerts[i]
                }
            }

            return null
        }

        /** Returns true if the given package is signed by Google.  */
        @JvmStatic
        fun isGoogleSigned(packageInfo: PackageInfo?, tryShortcut: Boolean): Boolean {
            var packageInfo = packageInfo
            var tryShortcut = tryShortcut
            // The Play Store and Play services only keep the shortcut when installed as system apps.
            if (tryShortcut) {
                var flags = 0
                // The shortcut is recomputed only for these two package names; for any other
                // package the caller's value is kept.
                if ("com.android.vending" == packageInfo?.packageName || "com.google.android.gms" == packageInfo?.packageName) {
                    val appInfo = packageInfo?.applicationInfo
                    if (appInfo != null) {
                        flags = appInfo.flags
                    }
                    // It survives only if the system or updated-system flag is set. For example, a
                    // user-installed copy with neither bit drops to checking only the first known
                    // certificate.
                    tryShortcut =
                        ApplicationInfo.FLAG_SYSTEM and flags != 0 || ApplicationInfo.FLAG_UPDATED_SYSTEM_APP and flags != 0
                }
            }
            // A null package, or one with no signatures, is reported as not signed.
            if (packageInfo != null && packageInfo.signatures != null) {
                val matchedCert: CertData?
                matchedCert = if (tryShortcut) {
                    // accept any of the known certificates
                    matchCertificate(packageInfo, *TrustedCertificates.all)
                } else {
                    // only the first known certificate
                    matchCertificate(packageInfo, TrustedCertificates.all[0])
                }

                if (matchedCert != null) {
                    return true
                }
            }

            return false
        }
    }
}
