/*
 * One dhikr text with its source; target defaults to 0 and note to empty.
 */
package app.briviren

data class DhikrItem(
    val id: String,
    val text: String,
    val source: String,
    val target: Int = 0,
    val note: String = "",
)
