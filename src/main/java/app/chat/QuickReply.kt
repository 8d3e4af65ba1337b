package app.chat

/**
 * The value in next is a string, presumably the id of the node that follows.
 */
data class QuickReply(
    val label: String,
    val next: String,
    val action: ReplyAction
)
