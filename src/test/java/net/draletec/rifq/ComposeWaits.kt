package net.draletec.rifq

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick

/** Waits, ten seconds at most, until a node matches [matcher]: screens load their data first. */
fun ComposeTestRule.await(matcher: SemanticsMatcher) = waitUntil(10_000) {
    // onAllNodes returns an empty list when nothing matches, where onNode would fail, so the
    // condition can be polled.
    onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
}

/** Waits until [text] is shown, as a whole text or, with [substring], as part of one. */
fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) = await(hasText(text, substring = substring))

/** Waits for what the view model stores: its coroutines resume on the main looper, idled here. */
fun ComposeTestRule.await(condition: () -> Boolean) = waitUntil(10_000) {
    waitForIdle()
    condition()
}

/** Opens the settings tab from the bottom bar. */
fun ComposeTestRule.openSettings() {
    awaitText("الإعدادات")
    // Taking the first match avoids the failure onNode gives when the text is on more than one
    // node.
    onAllNodes(hasText("الإعدادات"))[0].performClick()
    awaitText("قفل التطبيق")
}
