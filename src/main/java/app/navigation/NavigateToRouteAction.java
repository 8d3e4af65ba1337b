/*
 * Zero-argument callback that makes one navigation call, chosen by routeIndex, each time it is
 * invoked, and returns Unit. Indexes 0 to 3, 7 to 11, 15, 16 and 18 step back. The rest push a
 * route string, and several indexes share a destination.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Maps a fixed index to a single navigation step: a route push or a back step through popBackStack().
 */
public final class NavigateToRouteAction
implements Function0<Object> {
    public final NavHostController navigator;
    /**
     * Fixed at construction. Each value from 0 to 28 has its own case, and anything else,
     * including negatives, falls to the default.
     */
    public final int routeIndex;

    public NavigateToRouteAction(NavHostController navigator, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Route strings must name destinations in the controller's graph; NavController.navigate
        // throws IllegalArgumentException for an unknown route.
        int index = this.routeIndex;
        Object unit = Unit.INSTANCE;
        NavHostController navigator = this.navigator;
        switch (index) {
            default: {
                // Default branch: an index outside 0 to 28, such as 29 or -1, navigates to
                // voice-notes, the same route as index 6.
                navigator.navigate("voice-notes");
                return unit;
            }
            case 28: {
                navigator.navigate("grounding");
                return unit;
            }
            case 27: {
                navigator.navigate("chat");
                return unit;
            }
            case 26: {
                // crisis is reached from indexes 17, 19 and 26 alike.
                navigator.navigate("crisis");
                return unit;
            }
            case 25: {
                navigator.navigate("dhikr");
                return unit;
            }
            case 24: {
                navigator.navigate("worry-time");
                return unit;
            }
            case 23: {
                navigator.navigate("activation");
                return unit;
            }
            case 22: {
                navigator.navigate("thought-record");
                return unit;
            }
            case 21: {
                navigator.navigate("breathing");
                return unit;
            }
            case 20: {
                navigator.navigate("check-in");
                return unit;
            }
            case 19: {
                navigator.navigate("crisis");
                return unit;
            }
            case 18: {
                navigator.popBackStack();
                return unit;
            }
            case 17: {
                navigator.navigate("crisis");
                return unit;
            }
            case 16: {
                navigator.popBackStack();
                return unit;
            }
            case 15: {
                navigator.popBackStack();
                return unit;
            }
            case 14: {
                navigator.navigate("exposure-ladder");
                return unit;
            }
            case 13: {
                // Concatenation gives the route questionnaire/OCD_INDICATORS.
                navigator.navigate("questionnaire/".concat("OCD_INDICATORS"));
                return unit;
            }
            case 12: {
                navigator.navigate("ocd-cycle");
                return unit;
            }
            case 11: {
                navigator.popBackStack();
                return unit;
            }
            case 10: {
                navigator.popBackStack();
                return unit;
            }
            case 9: {
                navigator.popBackStack();
                return unit;
            }
            case 8: {
                navigator.popBackStack();
                return unit;
            }
            case 7: {
                navigator.popBackStack();
                return unit;
            }
            case 6: {
                navigator.navigate("voice-notes");
                return unit;
            }
            case 5: {
                navigator.navigate("breathing");
                return unit;
            }
            case 4: {
                navigator.navigate("safety-plan");
                return unit;
            }
            case 3: {
                navigator.popBackStack();
                return unit;
            }
            case 2: {
                navigator.popBackStack();
                return unit;
            }
            case 1: {
                navigator.popBackStack();
                return unit;
            }
            // Index 0 has no body of its own and falls through to the popBackStack after the
            // switch.
            case 0: 
        }
        navigator.popBackStack();
        return unit;
    }

}
