package app.navigation

import app.chat.ChatActions
import app.settings.SettingsViewModel
import app.actions.c2_2
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.MoodEntry
import net.draletec.rifq.data.OcdCycleEntry
import net.draletec.rifq.data.ScreeningResult
import t4.z_2

/**
 * Handles results from finished tools; types 0 to 3 store the result through the view model and
 * then pop back.
 */
class ToolCompletionHandler(
    private val eventType: Int,
    private val viewModel: SettingsViewModel,
    private val navController: z_2,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (eventType) {
            0 -> {
                val session = p1 as ExposureSession
                // The action is queued before popping, so the result is recorded even though the
                // screen leaves.
                viewModel.runAction(c2_2(13, session))
                navController.b()
                return Unit
            }

            1 -> {
                val entry = p1 as MoodEntry
                viewModel.runAction(c2_2(18, entry))
                navController.b()
                return Unit
            }

            2 -> {
                val result = p1 as ScreeningResult
                viewModel.runAction(c2_2(15, result))
                navController.b()
                return Unit
            }

            3 -> {
                val entry = p1 as OcdCycleEntry
                viewModel.runAction(c2_2(20, entry))
                navController.b()
                return Unit
            }

            else -> {
                val it = p1 as ChatActions
                val path: String?
                when (it.ordinal) {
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

                // RESTART and END are checked before path, so they win even if a route were mapped
                // to them.
                if (it == ChatActions.RESTART) {
                    viewModel.refreshChatGraph()
                } else if (it == ChatActions.END) {
                    viewModel.saveChatSession()
                    navController.b()
                } else if (path != null) {
                    // Moves the chat graph past the tool before navigating, so returning to chat
                    // resumes after it.
                    val chatState = viewModel.chatStateView
                    val graphState = viewModel.chatGraph()
                    val now = System.currentTimeMillis()
                    val node = graphState.a.a["after_tool"]
                    // Advance to the "after_tool" node when the graph has one, else keep the current node.
                    val current = if (node == null) {
                        graphState.b
                    } else {
                        // Graph step uses the current time, so later steps are ordered by when the
                        // tool was launched.
                        graphState.b = graphState.a(node, now)
                        graphState.b
                    }
                    chatState.j(current)
                    // Navigation happens after the chat state update, so the new node is already
                    // set when the tool screen opens.
                    z_2.a(navController, path)
                }

                return Unit
            }
        }
    }
}
