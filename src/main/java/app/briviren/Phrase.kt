/*
 * Pairs one wording in Fusha with its Masri counterpart.
 */
package app.briviren

data class Phrase(
    val fusha: String,
    val masri: String,
)
