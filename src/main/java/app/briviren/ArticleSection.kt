/*
 * Holds one article section: a heading, its paragraphs and its listed points.
 */
package app.briviren

data class ArticleSection(
    val heading: String,
    val paragraphs: List<String>,
    val points: List<String>,
)
