package app.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ArabicNormalizerTest {
    @Test
    fun crisisPhraseIsFoundThroughDiacriticsAndLetterVariants() {
        // Tanween, damma and kasra, hamza-on-alef and a final alef maqsura stand where the table
        // has plain letters.
        val text = ArabicNormalizer.normalize("أحياناً أُفكِّر أن أُنهيَ حياتى")

        // The expected phrase goes through normalize too, so both sides are compared in the same
        // normalized form.
        assertEquals(ArabicNormalizer.normalize("انهي حياتي"),
            ArabicNormalizer.findFirstMatch(text, PhraseTables.acutePhrases))
        // Worried text with no acute phrase must give null.
        assertNull(ArabicNormalizer.findFirstMatch(ArabicNormalizer.normalize("أنا قلقان من الامتحان"),
            PhraseTables.acutePhrases))
    }
}
