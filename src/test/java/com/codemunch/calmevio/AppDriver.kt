package com.codemunch.calmevio

import android.graphics.Bitmap
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.contacts.CalmevioViewModel
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Starts MainActivity under Robolectric and drives its Compose UI through the semantics tree. */
class AppDriver {
    /**
     * Must stay above controller. Initializers run in declaration order, so this block runs before
     * the activity starts.
     */
    init {
        // Reading server starts it on first use.
        server
        // Statics that would keep an earlier test's Application and its files dir: the view model
        // factory (so the view model gets this test's Application) and FileProvider's roots.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * setup() creates, starts and resumes the activity, so the UI is composed when this returns.
     */
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    /**
     * Reads the delegate behind MainActivity's viewModel property; renaming that property or not
     * delegating it breaks this.
     */
    val vm: CalmevioViewModel get() = activity.`viewModel$delegate`.value as CalmevioViewModel

    fun idle(millis: Long = 100) {
        // Advances the looper clock and runs the tasks due within millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // A lazy list composes its items as it measures, which a device does at its next frame: do it now.
        (listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }).flatMap { composeRoots(it.decorView) }.forEach { it.measureAndLayoutForTest() }
        // Runs what the layout pass posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets coroutines on other threads finish and the UI catch up. */
    fun settle(rounds: Int = 30, until: () -> Boolean = { false }) {
        // The condition is checked after each idle. The sleep gives other threads real time, which
        // advancing the looper clock does not.
        for (i in 0 until rounds) {
            idle()
            if (until()) return
            Thread.sleep(50)
        }
        // A last idle for work that finished during the final sleep.
        idle()
    }

    private fun root(): RootForTest {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The compose root sits two levels under content; any other view nesting breaks this cast.
        return (content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
    }

    /**
     * Every compose root under view, depth first; a root's own children are not searched.
     */
    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The nodes of the open dialogs (latest first), then of the screen. */
    fun nodes(): List<SemanticsNode> =
        (ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap { composeRoots(it.window!!.decorView) } + root())
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /**
     * Both plain text and a field's current content, so fields match by label or by value.
     */
    private fun textsOf(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> = nodes().flatMap { textsOf(it) }

    /**
     * Substring match: "Save" also matches "Saved".
     */
    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    fun waitFor(text: String): Boolean {
        // At most 100 rounds with 50 ms sleeps, stopping as soon as the text shows.
        settle(100) { shows(text) }
        return shows(text)
    }

    fun click(text: String) {
        // Exact text first, so a short label is not found inside a longer one; then any substring.
        // first throws NoSuchElementException when neither exists.
        val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(n).any { it == text } }
            ?: nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(n).any { it.contains(text) } }
        // Throws if the click action carries no lambda.
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    fun type(label: String, value: String) {
        // Matched by substring against the field's texts, which include its value as well as its
        // label.
        val node = nodes().first { n -> n.config.getOrNull(SemanticsActions.SetText) != null && textsOf(n).any { it.contains(label) } }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }

    /** The first clickable node after the one showing [text] among its siblings: that row's switch or button. */
    fun nextTo(text: String): SemanticsNode {
        // The matching node and the siblings after it; throws when the node has no parent.
        val siblings = nodes().first { n -> textsOf(n).any { it == text } }.let { n -> n.parent!!.children.dropWhile { it.id != n.id } }
        // drop(1) skips the node that holds the text itself.
        return siblings.drop(1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    fun clickNextTo(text: String) {
        nextTo(text).config[SemanticsActions.OnClick].action!!()
        idle()
    }

    fun screenshot(file: File) {
        val view = activity.window.decorView
        // Needs a laid-out view: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG ignores the quality value; use closes the file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** The local stand-ins, started once for the test run. */
        val server: StubServer by lazy { StubServer.start() }
        /**
         * Shared by every test in the run, so each email stays unique.
         */
        private var accounts = 0

        /** Signs out, then creates and signs in a new account; an admin when asked (the app never writes a role). */
        fun newAccount(admin: Boolean = false): String {
            val auth = FirebaseAuth.getInstance()
            auth.signOut()
            val email = "user" + ++accounts + "@example.com"
            // result throws if the task has not completed yet.
            val user = auth.createUserWithEmailAndPassword(email, "secret1").result.user
            // merge keeps the user document's other fields.
            if (admin) FirebaseFirestore.getInstance().collection("users").document(user.uid).set(mapOf("role" to "admin"), SetOptions.merge())
            return email
        }

        /** Starts the app with a new signed-in account and goes past the welcome screen to Home. */
        fun home(admin: Boolean = false): AppDriver {
            newAccount(admin)
            val app = AppDriver()
            app.click("Continue")
            // The result is ignored, so a missing Home fails a later step, not this one.
            app.waitFor("Create today's image")
            return app
        }

        /** Starts the app signed out and goes past the welcome screen to the sign-in screen. */
        fun signInScreen(): AppDriver {
            FirebaseAuth.getInstance().signOut()
            val app = AppDriver()
            app.click("Continue")
            app.waitFor("Create an account")
            return app
        }
    }
}
