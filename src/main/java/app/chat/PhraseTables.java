package app.chat;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two Arabic phrase tables. Both are built once, when the class loads, and each is stored in
 * normalized form; only the concern table also keeps its raw form.
 */
public abstract class PhraseTables {

    // Normalized forms of the raw acute phrase list
    public static final List<String> acutePhrases;

    // Normalized forms of concernRawPhrases
    public static final List<String> concernPhrases;

    /**
     * Public next to concernPhrases, so callers can use either the raw or the normalized text. No
     * raw counterpart is kept for the acute list.
     */
    public static final List<String> concernRawPhrases;

    static {
        // Several dialect spellings of one phrase are listed as separate entries, because each
        // variant has to be present to be matched.
        List<String> acuteRawPhrases = CollectionsKt.listOf(new String[]{"انتحار", "انتحر", "انتحري", "منتحر", "الانتحار", "اقتل نفسي", "اقتل حالي", "اذبح نفسي", "انهي حياتي", "انهي حياتى", "انهاء حياتي", "اخلص من حياتي", "اخلص علي نفسي", "اخلص علي حالي", "عايز اموت", "عاوز اموت", "نفسي اموت", "ابغي اموت", "بدي موت", "بدي اموت", "اتمني الموت", "اتمني اموت", "نفسي انام وماصحاش", "نفسي ما اصحاش", "الموت ارحم", "الموت احسن", "افضل لو مت", "احسن لو مت", "ياريتني مت", "ليتني مت", "نفسي اختفي للابد", "اريد ان اموت", "اريد الموت", "اريد ان انهي حياتي", "ارغب في الموت", "اتمني ان اموت", "اتمني لو مت", "ليتني اموت", "وددت لو مت", "لا اريد ان اعيش", "لا اريد الحياه", "لا رغبه لي في الحياه", "سانهي حياتي", "ساقتل نفسي", "اقدم علي الانتحار", "افكر في الانتحار", "افضل ان اموت", "الموت افضل", "اريد ان اختفي للابد", "اريد ان انام ولا استيقظ", "اذي نفسي", "اؤذي نفسي", "اذيه نفسي", "جرح نفسي", "جرح حالي", "جرحت نفسي", "اجرح نفسي", "ضرب نفسي", "اضرب نفسي", "ايذاء النفس", "ايذاء نفسي", "حرق نفسي", "احرق نفسي", "شنق نفسي", "اشنق نفسي", "اشنق", "الشنق", "جرعه زايده", "جرعه زائده", "اشرب حبوب", "اخد حبوب كتير", "ابلع الحبوب", "الحبوب كلها", "علبه الدوا كلها", "كتبت وصيه", "وصيتي الاخيره", "وداعا للجميع", "هذه اخر رساله", "قررت انهي", "خلاص قررت اموت"});
        concernRawPhrases = CollectionsKt.listOf(new String[]{"مافيش فايده", "ما في فايده", "مفيش امل", "ما في امل", "فقدت الامل", "يائس", "اليأس", "ياس شديد", "انا عبء", "انا عبئ", "انا حمل عليهم", "الكل احسن من غيري", "مالي لازمه", "مش لاقي معني", "حياتي بلا معني", "مش شايف معني", "تعبت من الحياه", "زهقت من الحياه", "مرهق من الحياه", "مش قادر استحمل", "مش قادر اكمل", "ما عدت اقدر", "مش قادر اكتر من كده", "محدش هيفرق معاه", "محدش هيلاحظ", "لو اختفيت محدش", "كله هيبقي احسن من غيري", "انا فاشل خالص", "مش شايف نفسي", "لا امل", "لا جدوي", "لا فائده من شيء", "لا معني لحياتي", "لم اعد اقدر", "لم اعد استطيع", "لا استطيع الاستمرار", "لا احتمل اكثر", "سئمت الحياه", "مللت الحياه", "تعبت من كل شيء", "انا حمل علي الجميع", "الجميع افضل بدوني", "لن يفتقدني احد", "لا احد سيلاحظ غيابي", "لا اري لنفسي قيمه"});
        // Normalizing keeps both order and count, so entry i of a normalized list comes from entry
        // i of its raw list. Raw phrases that normalize to the same text remain separate entries.
        java.util.Collection collection1 = new ArrayList(acuteRawPhrases.size());
        for (String item : acuteRawPhrases) {
            collection1.add(ArabicNormalizer.normalize(item));
        }
        acutePhrases = CollectionsKt.toList(collection1);
        // concernRawPhrases has to be assigned above this point, or this static block would read
        // null here.
        java.util.Collection collection2 = new ArrayList(concernRawPhrases.size());
        for (String item : concernRawPhrases) {
            collection2.add(ArabicNormalizer.normalize(item));
        }
        concernPhrases = CollectionsKt.toList(collection2);
    }
}
