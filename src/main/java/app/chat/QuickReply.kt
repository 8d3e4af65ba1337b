package app.chat

/**
 * The value in next is the id of the node that follows; a blank or unknown id moves nowhere.
 */
data class QuickReply(
    val label: String,
    val next: String,
    val action: ReplyAction
)
