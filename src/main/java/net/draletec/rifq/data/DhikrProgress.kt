package net.draletec.rifq.data

/** عدد مرات ذكر واحد في يوم واحد (day بصيغة yyyy-MM-dd). */
data class DhikrProgress(
    val dhikrId: String,
    val count: Int,
    val day: String,
)
