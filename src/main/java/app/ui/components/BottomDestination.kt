package app.ui.components

import app.ui.support.h_2

/** Destination for the bottom navigation menu. */
data class BottomDestination(
    val route: String,
    val label: String,
    val selectedIcon: h_2,
    val icon: h_2
)
