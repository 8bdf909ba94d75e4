/*
 * Tests four roles of MultiWrapper, each chosen by constructor: a document change set keyed by
 * DocKey, a header list printed as name: value lines, a spring animation spec over FloatVector,
 * and, through its companion, signing-certificate matching. It also tests PeerTeardown. Each
 * MultiWrapper test builds its own instance and compares it with a known result, such as the
 * matching FloatSpringSpec for each component. CertificateMatchTest replaces the shared
 * TrustedCertificates.all for its run and restores it in finally.
 */
package com.codemunch.calmevio

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.compose.animation.core.FloatSpringSpec
import animation.FloatVector
import app.actions.PendingAction
import app.calmevio.support.CertData
import app.calmevio.support.MultiWrapper
import app.calmevio.support.RawCertData
import app.calmevio.support.TrustedCertificates
import app.teardown.ChatFragment
import app.teardown.Peer
import app.teardown.PeerTeardown
import app.teardown.Session
import docs.DocKey
import docs.Document
import java.util.TreeMap
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.KindHolder
import viewchange.ChangeType
import viewchange.ViewChange

/** MultiWrapper's change set, header text and spring spec, and PeerTeardown. */
class MultiWrapperTest {
    @Test
    fun addChangeMergesEachPairOfChangeTypesOrFails() {
        // old>new: the change kept ("gone" = none), "new"/"old" = whose document it holds.
        val expected = mapOf(
            "METADATA>REMOVED" to "REMOVED new", "METADATA>MODIFIED" to "MODIFIED new", "METADATA>METADATA" to "METADATA new",
            "ADDED>METADATA" to "ADDED new", "MODIFIED>METADATA" to "MODIFIED new", "MODIFIED>MODIFIED" to "MODIFIED new",
            "ADDED>MODIFIED" to "ADDED new", "ADDED>REMOVED" to "gone", "MODIFIED>REMOVED" to "REMOVED old",
            "REMOVED>ADDED" to "MODIFIED new"
        )
        // Every ordered pair of change types is applied to the same key. A pair missing from
        // expected must throw an AssertionError that names both types.
        for (old in ChangeType.values()) for (new in ChangeType.values()) {
            val set = MultiWrapper(18)
            // The change set's delegate is read as a TreeMap to see what is kept for each key.
            val changes = set.delegate as TreeMap<DocKey, ViewChange>
            val key = DocKey("groups/a")
            val oldDoc = Document(key)
            val newDoc = Document(key)
            set.addChange(ViewChange(old, oldDoc))
            val outcome = try {
                set.addChange(ViewChange(new, newDoc))
                // ADDED then REMOVED cancels out and leaves no entry. REMOVED then ADDED becomes
                // MODIFIED holding the new document. MODIFIED then REMOVED keeps the old document
                // under REMOVED.
                changes[key]?.let { "${it.type} ${if (it.document === newDoc) "new" else "old"}" } ?: "gone"
            } catch (e: AssertionError) {
                e.message
            }
            assertEquals("$old>$new", expected["$old>$new"] ?: "Unsupported combination of changes $new after $old", outcome)
        }
    }

    @Test
    fun headerPairsPrintOneNameAndValueALine() {
        // The list alternates names and values. The trailing Odd has no value and is left out of
        // the output.
        val headers = MultiWrapper(KindHolder(arrayListOf("Content-Type", "text/plain", "Accept", "*/*", "Odd"), 0))
        assertEquals("Content-Type: text/plain\nAccept: */*\n", headers.toString())
        assertEquals("", MultiWrapper(KindHolder(arrayListOf<String>(), 0)).toString())
        // Built with other arguments, the wrapper has no header list and prints the default Object
        // text.
        assertTrue(MultiWrapper(3, false).toString().startsWith("app.calmevio.support.MultiWrapper@"))
    }

    @Test
    fun springSpecAnimatesEachComponentWithItsOwnFloatSpring() {
        val from = FloatVector(floatArrayOf(0f, 100f))
        val to = FloatVector(floatArrayOf(50f, 0f))
        val velocity = FloatVector(floatArrayOf(10f, 0f))
        // Every component uses damping 0.4 and stiffness 300, with its own visibility threshold
        // taken from the vector. With null, each component uses FloatSpringSpec's default
        // threshold.
        val withThreshold = MultiWrapper(0.4f, 300f, FloatVector(floatArrayOf(0.01f, 5f)))
        val perComponent = listOf(FloatSpringSpec(0.4f, 300f, 0.01f), FloatSpringSpec(0.4f, 300f, 5f))
        val oneSpring = FloatSpringSpec(0.4f, 300f)
        for ((spec, parts) in listOf(withThreshold to perComponent, MultiWrapper(0.4f, 300f, null) to listOf(oneSpring, oneSpring))) {
            assertFalse(spec.isInfinite())
            // The whole duration is the longest of the component durations.
            assertEquals(
                (0..1).maxOf { parts[it].getDurationNanos(from[it], to[it], velocity[it]) },
                spec.getDurationNanos(from, to, velocity)
            )
            // At 60 ms, the value, velocity and end velocity must each match that component's own
            // spring exactly.
            val time = 60_000_000L
            val value = spec.getValueFromNanos(time, from, to, velocity)
            val speed = spec.getVelocityFromNanos(time, from, to, velocity)
            val end = spec.getEndVelocity(from, to, velocity)
            for (i in 0..1) {
                assertEquals(parts[i].getValueFromNanos(time, from[i], to[i], velocity[i]), value[i], 0f)
                assertEquals(parts[i].getVelocityFromNanos(time, from[i], to[i], velocity[i]), speed[i], 0f)
                assertEquals(parts[i].getEndVelocity(from[i], to[i], velocity[i]), end[i], 0f)
            }
        }
        // The thresholds matter: the coarse one ends the second component sooner.
        assertTrue(withThreshold.getDurationNanos(from, to, velocity) < MultiWrapper(0.4f, 300f, null).getDurationNanos(from, to, velocity))
    }

    @Test
    fun teardownClosesSiblingsCancelsFuturesAndTheLastSessionDispatchesOnce() {
        val dispatched = ArrayList<PendingAction>()
        // The third lambda receives each pending action that is dispatched.
        val fragment = ChatFragment({ _, _ -> }, Any(), { dispatched.add(it) })
        val context = Session.Context(fragment)
        val first = Session(context)
        val second = Session(context)
        val tracker = fragment.sessionTracker
        // Two active sessions share one tracker, with one pending action waiting.
        tracker.activeSessions.addAll(listOf(first, second))
        val action = object : PendingAction {}
        tracker.pendingAction = action
        val closed = ArrayList<String>()
        // Each peer records its name and the code it is closed with.
        fun peer(name: String) = Peer { closed.add("$name:$it") }
        val origin = peer("origin")
        val interrupts = ArrayList<Boolean>()
        fun future() = object : CompletableFuture<Unit>() {
            override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
                interrupts.add(mayInterruptIfRunning)
                return super.cancel(mayInterruptIfRunning)
            }
        }
        val primary = future()
        val secondary = future()

        // Tearing down the first session closes every peer except the origin with code 1000,
        // cancels both futures without interrupting them, and removes only that session. Another
        // session is still active, so nothing is dispatched.
        PeerTeardown(first, listOf(peer("a"), origin, peer("b")), origin, primary, secondary).run()
        assertEquals(listOf("a:1000", "b:1000"), closed)
        assertTrue(primary.isCancelled && secondary.isCancelled)
        assertEquals(listOf(false, false), interrupts)
        assertEquals(setOf(second), tracker.activeSessions)
        assertTrue(dispatched.isEmpty())

        // Tears down the last session. Only the origin is listed, so nothing more is closed, and
        // the null futures are skipped. Removing this session dispatches the pending action
        // exactly once.
        PeerTeardown(second, listOf(origin), origin, null, null).run()
        assertEquals(2, closed.size)
        assertEquals(listOf(action), dispatched)
        assertTrue(tracker.activeSessions.isEmpty())
    }
}

/** Matching a package's signing certificate against the known ones. */
@RunWith(RobolectricTestRunner::class)
class CertificateMatchTest {
    private val release = byteArrayOf(1, 2, 3)
    private val other = byteArrayOf(4, 5, 6)

    /**
     * Builds a package with the given name and application flags, and one signature for each byte
     * array.
     */
    private fun pkg(name: String, flags: Int, vararg signed: ByteArray) = PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().also { it.flags = flags }
        signatures = signed.map { Signature(it) }.toTypedArray()
    }

    @Test
    fun oneSignatureMatchesAKnownCertificateAndSystemAppsKeepTheShortcut() {
        val known = arrayOf<CertData>(RawCertData(release), RawCertData(other))
        // TrustedCertificates.all is shared state, so it is swapped for the two known certificates
        // and restored in finally.
        val saved = TrustedCertificates.all
        TrustedCertificates.all = known
        try {
            // A single matching signature returns the matching entry itself. An unknown signature,
            // two signatures, or no signatures give null.
            assertSame(known[1], MultiWrapper.matchCertificate(pkg("a", 0, other), *known))
            assertNull(MultiWrapper.matchCertificate(pkg("a", 0, byteArrayOf(9)), *known))
            assertNull(MultiWrapper.matchCertificate(pkg("a", 0, release, other), *known))
            assertNull(MultiWrapper.matchCertificate(PackageInfo(), *known))

            // With false, only release is accepted here; with true, other is accepted too. A
            // package signed twice is still rejected, and a null package never passes.
            assertTrue(MultiWrapper.isGoogleSigned(pkg("a", 0, release), false))
            assertFalse(MultiWrapper.isGoogleSigned(pkg("a", 0, other), false))
            assertTrue(MultiWrapper.isGoogleSigned(pkg("a", 0, other), true))
            assertFalse(MultiWrapper.isGoogleSigned(pkg("a", 0, release, release), true))
            assertFalse(MultiWrapper.isGoogleSigned(null, true))
            // For these two package names, other passes with true only when the app has the system
            // or updated-system flag; with false it fails even then.
            for (store in listOf("com.android.vending", "com.google.android.gms")) {
                assertFalse(MultiWrapper.isGoogleSigned(pkg(store, 0, other), true))
                assertTrue(MultiWrapper.isGoogleSigned(pkg(store, ApplicationInfo.FLAG_SYSTEM, other), true))
                assertTrue(MultiWrapper.isGoogleSigned(pkg(store, ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, other), true))
                assertFalse(MultiWrapper.isGoogleSigned(pkg(store, ApplicationInfo.FLAG_SYSTEM, other), false))
            }
        } finally {
            TrustedCertificates.all = saved
        }
    }
}
