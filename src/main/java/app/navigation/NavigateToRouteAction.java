package app.navigation;

import java.util.Set;

import t4.z_2;

/**
 * Maps a fixed index to a single navigation step: a route push or a back step through b().
 */
public final class NavigateToRouteAction
implements n6.a_2 {
    public final z_2 navigator;
    public final int routeIndex;

    public NavigateToRouteAction(z_2 navigator, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int index = this.routeIndex;
        Object unit = a6.p_2.a;
        z_2 navigator = this.navigator;
        // Indexes 0 to 3, 7 to 11, 15, 16 and 18 go back. Several indexes share a route, for
        // example crisis at 17, 19 and 26. Indexes above 28 open voice-notes.
        switch (index) {
            default: {
                z_2.a(navigator, "voice-notes");
                return unit;
            }
            case 28: {
                z_2.a(navigator, "grounding");
                return unit;
            }
            case 27: {
                z_2.a(navigator, "chat");
                return unit;
            }
            case 26: {
                z_2.a(navigator, "crisis");
                return unit;
            }
            case 25: {
                z_2.a(navigator, "dhikr");
                return unit;
            }
            case 24: {
                z_2.a(navigator, "worry-time");
                return unit;
            }
            case 23: {
                z_2.a(navigator, "activation");
                return unit;
            }
            case 22: {
                z_2.a(navigator, "thought-record");
                return unit;
            }
            case 21: {
                z_2.a(navigator, "breathing");
                return unit;
            }
            case 20: {
                z_2.a(navigator, "check-in");
                return unit;
            }
            case 19: {
                z_2.a(navigator, "crisis");
                return unit;
            }
            case 18: {
                navigator.b();
                return unit;
            }
            case 17: {
                z_2.a(navigator, "crisis");
                return unit;
            }
            case 16: {
                navigator.b();
                return unit;
            }
            case 15: {
                navigator.b();
                return unit;
            }
            case 14: {
                z_2.a(navigator, "exposure-ladder");
                return unit;
            }
            case 13: {
                // Read of ROUTES is unused; only the questionnaire route built with OCD_INDICATORS
                // is navigated to.
                Set routes = ScreenRoutes.ROUTES;
                z_2.a(navigator, "questionnaire/".concat("OCD_INDICATORS"));
                return unit;
            }
            case 12: {
                z_2.a(navigator, "ocd-cycle");
                return unit;
            }
            case 11: {
                navigator.b();
                return unit;
            }
            case 10: {
                navigator.b();
                return unit;
            }
            case 9: {
                navigator.b();
                return unit;
            }
            case 8: {
                navigator.b();
                return unit;
            }
            case 7: {
                navigator.b();
                return unit;
            }
            case 6: {
                z_2.a(navigator, "voice-notes");
                return unit;
            }
            case 5: {
                z_2.a(navigator, "breathing");
                return unit;
            }
            case 4: {
                z_2.a(navigator, "safety-plan");
                return unit;
            }
            case 3: {
                navigator.b();
                return unit;
            }
            case 2: {
                navigator.b();
                return unit;
            }
            case 1: {
                navigator.b();
                return unit;
            }
            case 0: 
        }
        navigator.b();
        return unit;
    }

}
