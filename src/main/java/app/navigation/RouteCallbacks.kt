/*
 * Runs one parameterless navigation callback chosen by routeId. Ids 0, 1, 15, 17 and 18 pop the
 * back stack, and each other id from 2 to 19 navigates to a fixed route. Several ids share a
 * route: 2 and 16 go to "breathing", 3 and 14 to "voice-notes", and 13 and 19 to "crisis".
 */
package app.navigation

import androidx.navigation.NavHostController

class RouteCallbacks(
    private val navController: NavHostController,
    private val routeId: Int,
) : () -> Unit {

    override fun invoke() {
        // The id is checked only when the callback runs, so constructing with an id outside 0 to
        // 19 succeeds and invoking it throws IllegalArgumentException.
        when (routeId) {
            0 -> {
                // The boolean from popBackStack is ignored, so a pop with nothing left to pop
                // returns without any error.
                navController.popBackStack()
                return Unit
            }

            1 -> {
                navController.popBackStack()
                return Unit
            }

            2 -> {
                navController.navigate("breathing")
                return Unit
            }

            3 -> {
                navController.navigate("voice-notes")
                return Unit
            }

            4 -> {
                navController.navigate("ocd-hub")
                return Unit
            }

            5 -> {
                navController.navigate("thought-record")
                return Unit
            }

            6 -> {
                navController.navigate("activation")
                return Unit
            }

            7 -> {
                navController.navigate("worry-time")
                return Unit
            }

            8 -> {
                navController.navigate("exposure-ladder")
                return Unit
            }

            9 -> {
                navController.navigate("dhikr")
                return Unit
            }

            10 -> {
                navController.navigate("safety-plan")
                return Unit
            }

            11 -> {
                navController.navigate("chat")
                return Unit
            }

            12 -> {
                navController.navigate("grounding")
                return Unit
            }

            13 -> {
                navController.navigate("crisis")
                return Unit
            }

            14 -> {
                // SettingsRoute uses id 14 for its voice-notes callback.
                navController.navigate("voice-notes")
                return Unit
            }

            15 -> {
                navController.popBackStack()
                return Unit
            }

            16 -> {
                navController.navigate("breathing")
                return Unit
            }

            17 -> {
                navController.popBackStack()
                return Unit
            }

            18 -> {
                navController.popBackStack()
                return Unit
            }

            19 -> {
                navController.navigate("crisis")
                return Unit
            }

            else -> throw IllegalArgumentException("routeId $routeId")
        }
    }
}
