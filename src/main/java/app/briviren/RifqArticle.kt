/*
 * An article made of ordered sections, with a nullable closing note.
 */
package app.briviren

data class RifqArticle(
    val id: String,
    val title: String,
    val subtitle: String,
    val sections: List<ArticleSection>,
    val closingNote: String?,
)
