package net.draletec.rifq.data

import java.util.UUID

/** ملاحظة صوتية خاصة. */
data class VoiceNote(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val category: String = VoiceCategory.VENT,
    val title: String = "",
    val durationMs: Long = 0,
    val sizeBytes: Long = 0
) {
    /** العنوان للعرض: العنوان إن وُجد، وإلا الفئة. */
    val displayTitle: String get() = title.ifBlank { category }
    /**
     * Integer division drops the remainder, so 1999 ms gives 1 second and anything under 1000 ms
     * gives 0.
     */
    val durationSeconds: Int get() = (durationMs / 1000).toInt()
}
