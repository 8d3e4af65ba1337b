package app.navigation

import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.ScreeningType

import t4.c0_2
import t4.i_2
import t4.z_2

/**
 * Single class for several one-argument navigation callbacks, chosen by routeId; p1 must match the
 * type that id expects, or the cast throws.
 */
class RouteActions(
    private val navController: z_2,
    private val routeId: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val n = navController
        when (routeId) {
            0 -> {
                val step = p1 as ExposureStep
                // Yields a route such as "exposure-session/<id>", built from the step id.
                z_2.a(n, "exposure-session/" + step.id)
                return Unit
            }

            1 -> {
                val it = p1 as String
                z_2.a(n, "dhikr/$it")
                return Unit
            }

            2 -> {
                val it = p1 as String
                z_2.a(n, "article/$it")
                return Unit
            }

            3 -> {
                val it = p1 as ScreeningType
                // Uses the enum name, so renaming a ScreeningType constant changes the route
                // string.
                z_2.a(n, "questionnaire/" + it.name)
                return Unit
            }

            4 -> {
                val dest = p1 as String
                // Navigates with options built by id 6 below; any routeId other than 0 to 5 falls
                // through to that builder.
                n.b.k(dest, i_2.g(RouteActions(n, 6)))
                return Unit
            }

            5 -> {
                val id = p1 as String
                z_2.a(n, "article/$id")
                return Unit
            }

            else -> {
                // Options for the navigation in case 4, based on the current graph's start destination.
                val s = p1 as c0_2
                // Pops back to the start destination of the current graph.
                s.d = i_2.a(n.b.g()).f.a
                s.e = true
                s.b = true
                s.c = true
                return Unit
            }
        }
    }
}
