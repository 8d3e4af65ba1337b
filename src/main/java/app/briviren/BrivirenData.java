package app.briviren;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds the built-in categories as static data and is never instantiated, since it is abstract
 * with only static members.
 */
public abstract class BrivirenData {

    /**
     * Categories appear in the order listed, and each category's items in the order given. Item
     * ids carry a one-letter prefix tied to their category: "d-" for distress, "a-" for anxiety,
     * "g-" for anger, "s-" for gratitude and "m-" for morning. Keep ids distinct across all
     * categories so each item can be told apart by id alone. The number after the source is the
     * item's target count: 3, 7, 33 or 100, or 0 for no count.
     */
    public static final List<DhikrCategory> categories = CollectionsKt.listOf(new DhikrCategory[]{
            new DhikrCategory("distress", "عند الهمّ والحزن",
                    "كلمات للسكينة عندما يضيق الصدر.",
                    CollectionsKt.listOf(new DhikrItem[]{
                            new DhikrItem("d-hamm", "اللهم إني أعوذ بك من الهمّ والحزن، والعجز والكسل، والجبن والبخل، وضَلَع الدَّين وغَلَبة الرجال.", "رواه البخاري", 0, ""),
                            new DhikrItem("d-yunus", "لا إله إلا أنت سبحانك إني كنت من الظالمين.", "دعاء يونس عليه السلام — سورة الأنبياء", 33, ""),
                            new DhikrItem("d-hasbuna", "حسبنا الله ونعم الوكيل.", "سورة آل عمران", 33, ""),
                            new DhikrItem("d-ya-hayy", "يا حيّ يا قيّوم برحمتك أستغيث، أصلح لي شأني كله ولا تكلني إلى نفسي طرفة عين.", "رواه الحاكم والنسائي في عمل اليوم والليلة", 0, ""),
                    })),
            new DhikrCategory("anxiety", "عند القلق والخوف",
                    "عندما يسبق التفكير في الغد راحتك اليوم.",
                    CollectionsKt.listOf(new DhikrItem[]{
                            new DhikrItem("a-tawakkul", "حسبي الله لا إله إلا هو عليه توكلت وهو رب العرش العظيم.", "سورة التوبة", 7, ""),
                            new DhikrItem("a-bismillah", "بسم الله الذي لا يضرّ مع اسمه شيء في الأرض ولا في السماء وهو السميع العليم.", "رواه أبو داود والترمذي", 3, ""),
                            new DhikrItem("a-la-hawla", "لا حول ولا قوة إلا بالله.", "متفق عليه", 33, ""),
                    })),
            new DhikrCategory("anger", "عند الغضب",
                    "لحظة إبطاء قبل أن تتحول الشرارة إلى ندم.",
                    CollectionsKt.listOf(new DhikrItem[]{
                            new DhikrItem("g-isti3atha", "أعوذ بالله من الشيطان الرجيم.", "متفق عليه", 0, ""),
                            new DhikrItem("g-kazm", "اللهم اغفر لي ذنبي، وأذهب غيظ قلبي، وأجرني من مضلات الفتن.", "رواه ابن السني", 0, ""),
                    })),
            new DhikrCategory("gratitude", "الشكر والطمأنينة",
                    "الالتفات لما هو موجود، لا لما هو ناقص فقط.",
                    CollectionsKt.listOf(new DhikrItem[]{
                            new DhikrItem("s-hamd", "الحمد لله الذي بنعمته تتم الصالحات.", "رواه ابن ماجه", 33, ""),
                            new DhikrItem("s-subhan", "سبحان الله وبحمده، سبحان الله العظيم.", "متفق عليه", 100, ""),
                            new DhikrItem("s-istighfar", "أستغفر الله وأتوب إليه.", "متفق عليه", 100, ""),
                    })),
            new DhikrCategory("morning", "طرف من أذكار الصباح والمساء",
                    "بداية ونهاية هادئة لليوم.",
                    CollectionsKt.listOf(new DhikrItem[]{
                            new DhikrItem("m-sayyid", "اللهم أنت ربي لا إله إلا أنت، خلقتني وأنا عبدك، وأنا على عهدك ووعدك ما استطعت، أعوذ بك من شر ما صنعت، أبوء لك بنعمتك عليّ، وأبوء بذنبي فاغفر لي فإنه لا يغفر الذنوب إلا أنت.", "سيد الاستغفار — رواه البخاري", 0, ""),
                            new DhikrItem("m-afiya", "اللهم عافني في بدني، اللهم عافني في سمعي، اللهم عافني في بصري، لا إله إلا أنت.", "رواه أبو داود", 3, ""),
                            new DhikrItem("m-radhitu", "رضيت بالله ربًا، وبالإسلام دينًا، وبمحمد صلى الله عليه وسلم نبيًا.", "رواه أبو داود والترمذي", 3, ""),
                    })),
    });
}
