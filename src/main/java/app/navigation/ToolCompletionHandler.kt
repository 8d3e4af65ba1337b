/*
 * Handles completion events through the view model and navigation. Event types 0 to 3 cast the
 * argument to a record type, pass it to viewModel.runAction wrapped in an ActionLambda, and pop
 * the back stack. Any other event type treats the argument as a ReplyAction and maps its ordinal
 * to an optional route. It then either restarts the chat graph, saves and leaves the chat, or
 * moves the chat to its after_tool node and navigates to that route.
 */
package app.navigation

import app.chat.ReplyAction
import app.settings.SettingsViewModel
import app.actions.ActionLambda
import androidx.navigation.NavHostController
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.MoodEntry
import net.draletec.rifq.data.OcdCycleEntry
import net.draletec.rifq.data.ScreeningResult

class ToolCompletionHandler(
    private val eventType: Int,
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (eventType) {
            0 -> {
                val session = p1 as ExposureSession
                viewModel.runAction(ActionLambda(13, session))
                navController.popBackStack()
                return Unit
            }

            1 -> {
                val entry = p1 as MoodEntry
                viewModel.runAction(ActionLambda(18, entry))
                navController.popBackStack()
                return Unit
            }

            2 -> {
                val result = p1 as ScreeningResult
                viewModel.runAction(ActionLambda(15, result))
                navController.popBackStack()
                return Unit
            }

            3 -> {
                val entry = p1 as OcdCycleEntry
                viewModel.runAction(ActionLambda(20, entry))
                navController.popBackStack()
                return Unit
            }

            else -> {
                // The ordinal is mapped first, so an ordinal above 14 throws
                // NoWhenBranchMatchedException before any action runs.
                val action = p1 as ReplyAction
                val path: String?
                when (action.ordinal) {
                    0 -> path = null
                    1 -> path = "breathing"
                    2 -> path = "grounding"
                    3 -> path = "thought-record"
                    4 -> path = "worry-time"
                    5 -> path = "activation"
                    6 -> path = "dhikr"
                    7 -> path = "check-in"
                    8 -> path = "exposure-ladder"
                    9 -> path = "ocd-hub"
                    10 -> path = "safety-plan"
                    11 -> path = "voice-notes"
                    12 -> path = "crisis"
                    13 -> path = null
                    14 -> path = null
                    else -> throw NoWhenBranchMatchedException()
                }

                // RESTART and END are tested before the path, so they take effect whatever path
                // they mapped to. Any other action with a null path does nothing.
                if (action == ReplyAction.RESTART) {
                    viewModel.refreshChatGraph()
                } else if (action == ReplyAction.END) {
                    viewModel.saveChatSession()
                    navController.popBackStack()
                } else if (path != null) {
                    val chatState = viewModel._chatState
                    val graphState = viewModel.loadChatGraph()
                    val now = System.currentTimeMillis()
                    val node = graphState.index.nodes["after_tool"]
                    // Advance to the "after_tool" node when the graph has one, else keep the current node.
                    val current = if (node == null) {
                        graphState.uiState
                    } else {
                        // buildUi gets the current time, and its result is stored back into
                        // graphState as well as published below.
                        graphState.uiState = graphState.buildUi(node, now)
                        graphState.uiState
                    }
                    // Chat state is set before navigate, so the chat already holds the after_tool
                    // UI, or the unchanged one, when the new route opens.
                    chatState.value = current
                    navController.navigate(path)
                }

                return Unit
            }
        }
    }
}
