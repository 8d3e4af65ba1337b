package net.draletec.rifq

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts MainActivity under Robolectric on an Arabic phone, lets the
 * UI settle, prints the text on the screen and saves a screenshot as target/rifq-start.png. Run
 * only by tools/start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ar-w411dp-h891dp")
class AppStart {
    /**
     * The lower order is the outer rule: HostServices is in place before the compose rule starts
     * and stays until it ends.
     */
    @get:Rule(order = 0)
    val host = HostServices()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { texts(compose.onRoot().fetchSemanticsNode()).isNotEmpty() }
            // The wait above only proves some text is shown; waitForIdle lets the screen finish
            // before printing.
            compose.waitForIdle()
            println("---- screen text ----")
            // The unmerged tree lists text that merged nodes would join together.
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach(::println)
            val png = File("target/rifq-start.png")
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // NATIVE graphics mode makes this draw produce real pixels at the decor view's
                // size.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("---- screenshot: ${png.absolutePath} ----")
        }
    }

    /**
     * Depth first: a node's own text comes before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
