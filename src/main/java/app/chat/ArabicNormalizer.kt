package app.chat

import java.text.Normalizer
import java.util.regex.Pattern

object ArabicNormalizer {
    private val DIACRITICS =
        Regex("[\u064B-\u0652\u0670\u0640]")  // فتحة/كسرة/سكون/شدة/ألف خنجرية/تطويل

    private val PUNCTUATION = Regex("[\\p{Punct}\u060C\u061B\u061F\u066A-\u066D\u06D4\u2000-\u206F]")
    private val WHITESPACE = Regex("\\s+")
    private val DIGIT_MAP = mapOf(
        '٠' to '0', '١' to '1', '٢' to '2', '٣' to '3', '٤' to '4',
        '٥' to '5', '٦' to '6', '٧' to '7', '٨' to '8', '٩' to '9'
    )

    // نوحد أشكال الحرف: أ/إ/آ→ا, ة→ه, ى→ي, ؤ/ئ→ي/و حسب الحاجة
    @JvmStatic
    fun normalize(input: String): String {
        // Blank input, including whitespace only, always yields an empty string.
        if (input.isBlank()) return ""
        // NFKC runs first so presentation forms and compatibility characters become base letters
        // before the diacritic and letter mappings see them.
        var s = Normalizer.normalize(input, Normalizer.Form.NFKC)

        // 1) إزالة الحركات والتطويل
        s = DIACRITICS.replace(s, "")

        // 2) توحيد الأشكال
        s = s.map { ch ->
            when (ch) {
                'أ','إ','آ','ٱ','ٲ','ٳ' -> 'ا'
                'ة' -> 'ه'
                'ى' -> 'ي'
                'ؤ' -> 'و'
                'ئ' -> 'ي'
                'ء' -> ' ' // نتجاهل الهمزة المنفردة
                else -> DIGIT_MAP[ch] ?: ch
            }
        }.joinToString("")

        // 3) الترقيم/الأحرف الصغيرة/المسافات
        s = PUNCTUATION.replace(s, " ")
        s = s.lowercase()
        // Whitespace is collapsed last because the hamza and punctuation replacements above can
        // leave runs of spaces.
        s = WHITESPACE.replace(s, " ").trim()
        return s
    }

    /**
     * Plain HashMap with no locking and no size limit: every distinct phrase adds one entry for
     * the life of the process.
     */
    private val PATTERN_CACHE = HashMap<String, Regex>()

    /**
     * containsPhrase يكشف المطابقة لو ظهرت العبارة داخل النص ككلمة مستقلة،
     * مع السماح بأداة قبل العبارة مثل «و/ف/ب/ك/ال/لل» ولواحق بعدها.
     *
     *  نفترض أن النص والعبارة مرّا على normalize() مسبقًا.
     */
    fun containsPhrase(normalizedText: String, normalizedPhrase: String): Boolean {
        if (normalizedPhrase.isBlank() || normalizedText.isBlank()) return false

        // The compiled pattern is cached by phrase, since the same phrase lists are checked
        // against every message.
        val regex = PATTERN_CACHE.getOrPut(normalizedPhrase) {
            // Quoting makes any regex characters in the phrase match literally.
            val escaped = Pattern.quote(normalizedPhrase)
            val prefixes =
                "(?:و|ف|ب|ك|ل|ال|وال|فال|بال|كال|لل|ولل|بت|بي|بن|ح|حا|ها|ه|عم|ما|مش )?"
            val suffixes = "(?:ي|ه|ها|هم|هن|ك|كم|كن|نا|ين|ون|ات|ان|تي|تك|تها)?"
            // The letter lookarounds keep a match from starting or ending inside a longer word; an
            // optional prefix or suffix may still join it.
            Regex("(?<!\\p{L})$prefixes$escaped$suffixes(?!\\p{L})")
        }

        return regex.containsMatchIn(normalizedText)

    }

    /** يُرجع أول عبارة مطابقة من قائمة عبارات (مطبّع). */
    fun findFirstMatch(normalizedText: String, phrases: List<String>): String? {
        // Order matters: the first phrase in list order that matches wins, even if a later one is
        // longer or more specific.
        for (p in phrases) {
            if (containsPhrase(normalizedText, p)) return p
        }
        return null
    }
}
