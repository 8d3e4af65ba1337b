package app.chat

/** What the safety layer found in a message: nothing, hopelessness (CONCERN) or suicide/self-harm (ACUTE). */
enum class CrisisLevel { NONE, CONCERN, ACUTE }
