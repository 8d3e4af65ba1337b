package app.chat

/**
 * What a quick reply does besides moving the conversation: open a tool (the chat route handler
 * maps each to its route by ordinal, so the order is fixed), restart, or end and save the session.
 */
enum class ReplyAction {
    NONE,
    BREATHING,
    GROUNDING,
    THOUGHT_RECORD,
    WORRY_TIME,
    ACTIVATION,
    DHIKR,
    CHECK_IN,
    EXPOSURE_LADDER,
    OCD_HUB,
    SAFETY_PLAN,
    VOICE_NOTES,
    CRISIS,
    RESTART,
    END
}
