/*
 * Groups one country's crisis lines under its code and name.
 */
package app.briviren

data class CountryLines(
    val code: String,
    val name: String,
    val lines: List<CrisisLine>,
)
