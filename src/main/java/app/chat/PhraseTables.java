package app.chat;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two Arabic phrase tables. Both are built once, when the class loads, and each is stored in
 * normalized form; only the second also keeps its raw form.
 */
public abstract class PhraseTables {

    // Normalized forms of the first raw phrase list
    public static final List<String> firstPhrases;

    // Normalized forms of secondRawList
    public static final List<String> secondPhrases;

    /**
     * Public next to secondPhrases, so callers can use either the raw or the normalized text. No
     * raw counterpart is kept for the first list.
     */
    public static final List<String> secondRawList;

    static {
        // Several dialect spellings of one phrase are listed as separate entries, because each
        // variant has to be present to be matched.
        List list1 = CollectionsKt.listOf(new String[]{"انتحار", "انتحر", "انتحري", "منتحر", "الانتحار", "اقتل نفسي", "اقتل حالي", "اذبح نفسي", "انهي حياتي", "انهي حياتى", "انهاء حياتي", "اخلص من حياتي", "اخلص علي نفسي", "اخلص علي حالي", "عايز اموت", "عاوز اموت", "نفسي اموت", "ابغي اموت", "بدي موت", "بدي اموت", "اتمني الموت", "اتمني اموت", "نفسي انام وماصحاش", "نفسي ما اصحاش", "الموت ارحم", "الموت احسن", "افضل لو مت", "احسن لو مت", "ياريتني مت", "ليتني مت", "نفسي اختفي للابد", "اريد ان اموت", "اريد الموت", "اريد ان انهي حياتي", "ارغب في الموت", "اتمني ان اموت", "اتمني لو مت", "ليتني اموت", "وددت لو مت", "لا اريد ان اعيش", "لا اريد الحياه", "لا رغبه لي في الحياه", "سانهي حياتي", "ساقتل نفسي", "اقدم علي الانتحار", "افكر في الانتحار", "افضل ان اموت", "الموت افضل", "اريد ان اختفي للابد", "اريد ان انام ولا استيقظ", "اذي نفسي", "اؤذي نفسي", "اذيه نفسي", "جرح نفسي", "جرح حالي", "جرحت نفسي", "اجرح نفسي", "ضرب نفسي", "اضرب نفسي", "ايذاء النفس", "ايذاء نفسي", "حرق نفسي", "احرق نفسي", "شنق نفسي", "اشنق نفسي", "اشنق", "الشنق", "جرعه زايده", "جرعه زائده", "اشرب حبوب", "اخد حبوب كتير", "ابلع الحبوب", "الحبوب كلها", "علبه الدوا كلها", "كتبت وصيه", "وصيتي الاخيره", "وداعا للجميع", "هذه اخر رساله", "قررت انهي", "خلاص قررت اموت"});
        secondRawList = CollectionsKt.listOf(new String[]{"مافيش فايده", "ما في فايده", "مفيش امل", "ما في امل", "فقدت الامل", "يائس", "اليأس", "ياس شديد", "انا عبء", "انا عبئ", "انا حمل عليهم", "الكل احسن من غيري", "مالي لازمه", "مش لاقي معني", "حياتي بلا معني", "مش شايف معني", "تعبت من الحياه", "زهقت من الحياه", "مرهق من الحياه", "مش قادر استحمل", "مش قادر اكمل", "ما عدت اقدر", "مش قادر اكتر من كده", "محدش هيفرق معاه", "محدش هيلاحظ", "لو اختفيت محدش", "كله هيبقي احسن من غيري", "انا فاشل خالص", "مش شايف نفسي", "لا امل", "لا جدوي", "لا فائده من شيء", "لا معني لحياتي", "لم اعد اقدر", "لم اعد استطيع", "لا استطيع الاستمرار", "لا احتمل اكثر", "سئمت الحياه", "مللت الحياه", "تعبت من كل شيء", "انا حمل علي الجميع", "الجميع افضل بدوني", "لن يفتقدني احد", "لا احد سيلاحظ غيابي", "لا اري لنفسي قيمه"});
        List<String> firstRawList = list1;
        Iterable<String> iterable1 = firstRawList;
        // Normalizing keeps both order and count, so entry i of a normalized list comes from entry
        // i of its raw list. Raw phrases that normalize to the same text remain separate entries.
        java.util.Collection collection1 = new ArrayList(firstRawList.size());
        for (String item : iterable1) {
            collection1.add(ArabicNormalizer.normalize(item));
        }
        firstPhrases = CollectionsKt.toList(collection1);
        // secondRawList has to be assigned above this point, or this static block would read null
        // here.
        List<String> secondRaw = secondRawList;
        Iterable<String> iterable2 = secondRaw;
        java.util.Collection collection2 = new ArrayList(secondRaw.size());
        for (String item : iterable2) {
            collection2.add(ArabicNormalizer.normalize(item));
        }
        secondPhrases = CollectionsKt.toList(collection2);
    }
}
