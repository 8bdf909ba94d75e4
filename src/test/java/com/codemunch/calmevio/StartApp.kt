package com.codemunch.calmevio

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): builds MainActivity under Robolectric, its services pointed at the
 * local stand-ins, prints the texts of the screen it shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = AppDriver()
        // Lets the first screen finish drawing before its texts and the screenshot are taken.
        app.settle(5)
        println("Screen texts:")
        app.texts().forEach { println("  $it") }
        // The path is relative to the directory the test runs in.
        val png = File("target/start.png")
        app.screenshot(png)
        println("Screenshot: " + png.absolutePath)
    }
}
