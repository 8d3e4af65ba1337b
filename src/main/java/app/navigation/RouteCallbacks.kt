package app.navigation

import t4.a0_2
import t4.w_2
import t4.z_2

/**
 * Zero-argument navigation callbacks chosen by routeId; several ids share a target, for example 2
 * and 16 both go to "breathing".
 */
class RouteCallbacks(
    private val navController: z_2,
    private val routeId: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (routeId) {
            0 -> {
                // Ids 0, 1, 15, 17 and 18 only pop the back stack.
                navController.b()
                return Unit
            }

            1 -> {
                navController.b()
                return Unit
            }

            2 -> {
                z_2.a(navController, "breathing")
                return Unit
            }

            3 -> {
                z_2.a(navController, "voice-notes")
                return Unit
            }

            4 -> {
                z_2.a(navController, "ocd-hub")
                return Unit
            }

            5 -> {
                z_2.a(navController, "thought-record")
                return Unit
            }

            6 -> {
                z_2.a(navController, "activation")
                return Unit
            }

            7 -> {
                z_2.a(navController, "worry-time")
                return Unit
            }

            8 -> {
                z_2.a(navController, "exposure-ladder")
                return Unit
            }

            9 -> {
                z_2.a(navController, "dhikr")
                return Unit
            }

            10 -> {
                z_2.a(navController, "safety-plan")
                return Unit
            }

            11 -> {
                z_2.a(navController, "chat")
                return Unit
            }

            12 -> {
                z_2.a(navController, "grounding")
                return Unit
            }

            13 -> {
                z_2.a(navController, "crisis")
                return Unit
            }

            14 -> {
                z_2.a(navController, "voice-notes")
                return Unit
            }

            15 -> {
                navController.b()
                return Unit
            }

            16 -> {
                z_2.a(navController, "breathing")
                return Unit
            }

            17 -> {
                navController.b()
                return Unit
            }

            18 -> {
                navController.b()
                return Unit
            }

            19 -> {
                z_2.a(navController, "crisis")
                return Unit
            }

            // Refreshes whether the system back handler should intercept presses.
            20 -> {
                val ctx = navController
                val callback = ctx.f
                // Enabled only when more than one back stack entry is not a graph.
                val isEnabled = ctx.g && ctx.b.f.count { it.f !is w_2 } > 1
                callback.setEnabled(isEnabled)
                return Unit
            }

            else -> {
                // Ids above 20 return a new a0_2 instead of Unit.
                return a0_2()
            }
        }
    }
}
