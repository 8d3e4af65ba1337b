package app.chat

/**
 * One intent of the dialect graph: free text that contains its words is routed to the node [id].
 * The words are stored normalized (ArabicNormalizer.normalize); [weight] breaks ties between
 * groups with the same number of hits.
 */
data class KeywordGroup(
    val id: String,
    val words: List<String>,
    val weight: Int
)
