/*
 * Performs one navigation action chosen by routeId, casting the single argument to the type that
 * id expects and building a route string from it. Ids 0 to 5 navigate. Every other id treats the
 * argument as a NavOptionsBuilder and fills in options. Id 4 builds its own options that way, by
 * invoking a second instance with id 6 on the builder.
 */
package app.navigation

import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.ScreeningType

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

class RouteActions(
    private val navController: NavHostController,
    private val routeId: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (routeId) {
            0 -> {
                val step = p1 as ExposureStep
                navController.navigate("exposure-session/" + step.id)
                return Unit
            }

            1 -> {
                val categoryId = p1 as String
                navController.navigate("dhikr/$categoryId")
                return Unit
            }

            2 -> {
                val id = p1 as String
                navController.navigate("article/$id")
                return Unit
            }

            3 -> {
                val type = p1 as ScreeningType
                // The route segment is the enum constant's declared name, so renaming a constant
                // changes the route.
                navController.navigate("questionnaire/" + type.name)
                return Unit
            }

            4 -> {
                val dest = p1 as String
                navController.navigate(dest, navOptions { RouteActions(navController, 6)(this) })
                return Unit
            }

            5 -> {
                val id = p1 as String
                navController.navigate("article/$id")
                return Unit
            }

            else -> {
                // Options for the navigation in case 4, based on the current graph's start destination.
                val options = p1 as NavOptionsBuilder
                // saveState here and restoreState below keep the popped stack and bring it back
                // when its destination is reopened, and launchSingleTop stops a second copy of
                // dest from stacking when it is already on top.
                options.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }
        }
    }
}
