package net.draletec.rifq

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule

/** Waits, ten seconds at most, until a node matches [matcher]: screens load their data first. */
fun ComposeTestRule.await(matcher: SemanticsMatcher) = waitUntil(10_000) {
    onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
}

/** Waits until [text] is shown, as a whole text or, with [substring], as part of one. */
fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) = await(hasText(text, substring = substring))
