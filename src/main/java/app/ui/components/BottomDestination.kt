package app.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

/** Destination for the bottom navigation menu. */
data class BottomDestination(
    val route: String,
    val label: String,
    val selectedIcon: ImageVector,
    val icon: ImageVector
)
