/*
 * Pairs a crisis level, defaulting to NONE, with the optionally matched phrase.
 */
package app.chat

data class DetectionResult(
    val level: CrisisLevel = CrisisLevel.NONE,
    val matchedPhrase: String? = null
) {
    override fun toString(): String = "Result(level=$level, matchedPhrase=$matchedPhrase)"
}
