/*
 * Describes one phone line; availability defaults to empty and the emergency flag to false.
 */
package app.briviren

data class CrisisLine(
    val name: String,
    val number: String,
    val description: String,
    val availability: String = "",
    val isEmergency: Boolean = false,
)
