/*
 * Groups dhikr items under an id, a title and a description.
 */
package app.briviren

data class DhikrCategory(
    val id: String,
    val title: String,
    val description: String,
    val items: List<DhikrItem>,
)
