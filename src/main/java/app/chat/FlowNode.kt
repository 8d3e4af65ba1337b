/*
 * One conversation step: its id, messages, quick replies, optional mood signal and tag.
 */
package app.chat

data class FlowNode(
    val id: String,
    val messages: List<String>,
    val replies: List<QuickReply>,
    val moodSignal: Int?,
    val tag: String
)
