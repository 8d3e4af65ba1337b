package app.navigation;

import b6.e0_2;

import java.util.Set;

/**
 * Top-level routes, probably the bottom-bar tabs; only the set is defined here.
 */
public abstract class ScreenRoutes {
    public static final Set ROUTES = e0_2.N(new String[]{"home", "explore", "screenings", "journal", "settings"});
}
