/*
 * Holds the four voice-note category labels as plain strings and gives each a one-line hint; hint
 * matches the exact string, so NOTE and any unknown label get the same fallback line.
 */
package net.draletec.rifq.data

/** أربع فئات للملاحظات الصوتية. */
object VoiceCategory {
    const val VENT = "فضفضة"
    const val FOR_HARD_TIMES = "رسالة لنفسي وقت الضيق"
    const val NOTE = "ملاحظة سريعة"
    const val GRATITUDE = "امتنان"

    /**
     * Lists the labels in declaration order; VoiceNote defaults its category to VENT.
     */
    val all = listOf(VENT, FOR_HARD_TIMES, NOTE, GRATITUDE)

    /** سطر قصير يوضّح كل فئة. */
    fun hint(category: String): String = when (category) {
        VENT -> "اتكلم من غير ترتيب ومن غير ما تحكم على نفسك. محدش هيسمعها غيرك."
        FOR_HARD_TIMES -> "سجّلها وإنت هادي. صوتك وإنت في كامل وعيك أقدر على إقناعك من أي كلام تاني وقت الضيق."
        GRATITUDE -> "حاجة صغيرة حصلت النهارده وتستاهل إنك تفتكرها."
        else -> "فكرة أو موقف عايز تفتكره بعدين."
    }
}
