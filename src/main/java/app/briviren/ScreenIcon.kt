package app.briviren

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Assistant
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons that screen headers show beside their titles. */
enum class ScreenIcon {
    Assistant,
}

/** The vector of [icon], kept across recompositions. */
@Composable
fun rememberScreenIcon(icon: ScreenIcon): ImageVector = remember(icon) {
    when (icon) {
        ScreenIcon.Assistant -> Icons.Rounded.Assistant
    }
}
