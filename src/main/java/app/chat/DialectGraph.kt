package app.chat

/**
 * The conversation graph of one dialect: its nodes by id and the keyword groups that route free
 * text. The ids "start", "fallback" and "after_tool" name the opening node, the node for text no
 * group matches, and the node shown on return from a tool.
 */
class DialectGraph(
    val nodes: Map<String, FlowNode>,
    val groups: List<KeywordGroup>
) {
    /** The opening node; a graph without one (e.g. the empty graph used when loading fails) opens empty. */
    fun start(): FlowNode = nodes["start"] ?: FlowNode("start", emptyList(), emptyList(), null, "")
}
