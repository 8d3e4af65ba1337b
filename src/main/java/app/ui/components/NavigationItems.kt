/*
 * Lists the five bottom-bar destinations in the order home, explore, screenings, journal,
 * settings. Each pairs a route string and an Arabic label with a filled and an outlined icon.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FactCheck
import androidx.compose.material.icons.automirrored.outlined.FactCheck
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Book
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings

/** The bottom bar's tabs, one for each top-level route in ScreenRoutes.ROUTES. */
object NavigationItems {
    /**
     * A fixed list built once when the object is first used.
     */
    val items = listOf(
        BottomDestination("home", "الرئيسية", Icons.Filled.Home, Icons.Outlined.Home),
        BottomDestination("explore", "استكشف", Icons.Filled.Explore, Icons.Outlined.Explore),
        BottomDestination("screenings", "الفحوصات", Icons.AutoMirrored.Filled.FactCheck, Icons.AutoMirrored.Outlined.FactCheck),
        BottomDestination("journal", "سجلّي", Icons.Filled.Book, Icons.Outlined.Book),
        BottomDestination("settings", "الإعدادات", Icons.Filled.Settings, Icons.Outlined.Settings),
    )
}
