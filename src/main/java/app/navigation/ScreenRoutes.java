package app.navigation;

import kotlin.collections.SetsKt;

import java.util.Set;

/**
 * Top-level routes: the bottom-bar tabs; only the set is defined here.
 */
public abstract class ScreenRoutes {
    public static final Set ROUTES = SetsKt.setOf(new String[]{"home", "explore", "screenings", "journal", "settings"});
}
