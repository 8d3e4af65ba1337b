package app.briviren;

import b6.ArrayUtils;
import b6.CollectionUtils;
import b6.EmptyList;
import b6.MapBuilder;

import java.util.LinkedHashMap;

import m5.DialectGraphLoader;

/**
 * Holds only static data and is never instantiated.
 */
public abstract class ProgramRegistry {
    /**
     * Keyed by each ProgramArticle's id. Iteration follows the order the articles are declared
     * below.
     */
    public static final LinkedHashMap programsById;

    static {
        // Five programs are built in display order. The last argument of each ProgramArticle is a
        // closing note, which is null for small-activity and briviren-support. Each ArticleSection
        // takes a body list, a bullet list, or both, and passes EmptyList.INSTANCE for the part it
        // lacks.
        Iterable articles = ArrayUtils.asList(new ProgramArticle[]{new ProgramArticle("cbt-thought", "وازن فكرتك", "خطوات مبسطة من العلاج المعرفي السلوكي", ArrayUtils.asList(new ArticleSection[]{new ArticleSection("١. صف الموقف", DialectGraphLoader.load("اكتب ما حدث كما لو أن كاميرا سجلته، من دون تفسير أو حكم."), EmptyList.INSTANCE), new ArticleSection("٢. لاحظ الفكرة", DialectGraphLoader.load("ما الجملة السريعة التي مرت بذهنك؟ وما الشعور الذي تبعها؟"), EmptyList.INSTANCE), new ArticleSection("٣. افحص الدليل", EmptyList.INSTANCE, ArrayUtils.asList(new String[]{"ما الذي يؤيد الفكرة؟", "ما الذي لا يؤيدها؟", "ماذا سأقول لشخص أحبه لو كان مكاني؟"})), new ArticleSection("٤. اكتب بديلًا متوازنًا", DialectGraphLoader.load("الهدف ليس التفكير الإيجابي القسري، بل جملة أصدق وأرحم تراعي الصورة كاملة."), EmptyList.INSTANCE)}), "إذا تحولت مراجعة الفكرة إلى تحليل متكرر أو طلب يقين، توقف وعد إلى نشاطك؛ فقد تكون جزءًا من دائرة الوسواس."), new ProgramArticle("small-activity", "نشاط صغير اليوم", "تنشيط سلوكي بخطوة قابلة للتنفيذ", ArrayUtils.asList(new ArticleSection[]{new ArticleSection("اختر خطوة صغيرة", DialectGraphLoader.load("عندما ينخفض المزاج، انتظار الحافز قد يطيل الانسحاب. اختر نشاطًا بسيطًا مدته من خمس إلى عشر دقائق."), ArrayUtils.asList(new String[]{"فتح النافذة وترتيب مكان صغير.", "مشي هادئ أو تمدد بسيط.", "رسالة قصيرة لشخص آمن.", "الاستحمام أو إعداد وجبة خفيفة."})), new ArticleSection("ابدأ قبل أن تشعر بالاستعداد", DialectGraphLoader.load("قيّم مزاجك قبل النشاط وبعده. النجاح هنا هو تنفيذ الخطوة، لا أن تصبح سعيدًا فورًا."), EmptyList.INSTANCE)}), null), new ProgramArticle("worry-time", "وقت للقلق", "تنظيم القلق المتكرر بدل مطاردته طوال اليوم", ArrayUtils.asList(new ArticleSection[]{new ArticleSection("حدد موعدًا قصيرًا", DialectGraphLoader.load("اختر 15 إلى 20 دقيقة في وقت ثابت، وليس قبل النوم مباشرة."), EmptyList.INSTANCE), new ArticleSection("خارج الموعد", DialectGraphLoader.load("إذا ظهر قلق، دوّن عنوانه بكلمات قليلة وقل لنفسك: سأعود إليه في موعد القلق، ثم ارجع لما كنت تفعله."), EmptyList.INSTANCE), new ArticleSection("داخل الموعد", DialectGraphLoader.load("فرّق بين مشكلة يمكن اتخاذ خطوة عملية بشأنها وبين احتمال لا يمكن حسمه الآن. للمشكلة اكتب خطوة واحدة؛ وللاحتمال تدرب على ترك مساحة لعدم اليقين."), EmptyList.INSTANCE)}), "لا تستخدم وقت القلق لتحليل أفكار الوسواس أو البحث عن طمأنة؛ عند الاشتباه بالوسواس استخدم خطة يضعها متخصص."), new ProgramArticle("briviren-support", "أذكار وأدعية للسند", "سند روحي مساند لا يُقدَّم بديلًا للعلاج", ArrayUtils.asList(new ArticleSection[]{new ArticleSection("عند الهم والحزن", DialectGraphLoader.load("«اللهم إني أعوذ بك من الهم والحزن، والعجز والكسل، والجبن والبخل، وضَلَع الدين وغلبة الرجال» — رواه البخاري."), EmptyList.INSTANCE), new ArticleSection("عند الغضب", DialectGraphLoader.load("«أعوذ بالله من الشيطان الرجيم»؛ وجرّب إبطاء الاستجابة والابتعاد مؤقتًا عن الجدال حتى تهدأ."), EmptyList.INSTANCE), new ArticleSection("عند الشدة", DialectGraphLoader.load("«لا إله إلا أنت سبحانك إني كنت من الظالمين» — دعاء يونس عليه السلام الوارد في القرآن."), EmptyList.INSTANCE), new ArticleSection("استخدم الذكر بلطف", DialectGraphLoader.load("قل الذكر بقصد القرب والسكينة، من دون اشتراط شعور كامل أو عدد غير ثابت. إذا وجدت نفسك تعيده قهرًا حتى تشعر أنه صحيح، فقد يفيد مناقشة ذلك مع متخصص يفهم الوسواس الديني."), EmptyList.INSTANCE)}), null), new ProgramArticle("teen-corner", "مساحة المراهقين", "دعم مبسط من عمر 16 سنة مع احترام الخصوصية والحدود", ArrayUtils.asList(new ArticleSection[]{new ArticleSection("مشاعرك ليست ضعفًا", DialectGraphLoader.load("الضغط الدراسي، المقارنة، تغير العلاقات، وصورة الجسد قد تكون مرهقة. تسمية ما تشعر به وطلب الدعم خطوة قوة."), EmptyList.INSTANCE), new ArticleSection("اختر شخصًا بالغًا آمنًا", DialectGraphLoader.load("إذا استمر الحزن أو القلق، أو أثرا في نومك ودراستك وعلاقاتك، تحدث مع ولي أمر داعم أو مرشد موثوق أو متخصص نفسي."), EmptyList.INSTANCE), new ArticleSection("سلامتك أولًا", DialectGraphLoader.load("إذا تعرضت لإيذاء أو ابتزاز أو تنمر، احتفظ بما يثبت الواقعة واطلب مساعدة شخص بالغ آمن. وإذا كنت تفكر في إيذاء نفسك، لا تبق وحدك واطلب مساعدة عاجلة."), EmptyList.INSTANCE), new ArticleSection("خصوصيتك الرقمية", EmptyList.INSTANCE, ArrayUtils.asList(new String[]{"لا تشارك كلمة مرور النسخة الاحتياطية.", "لا ترسل صورًا أو معلومات شخصية لمن يضغط عليك.", "تذكر أن حذف رسالة من هاتفك لا يضمن اختفاء نسخها لدى الآخرين."}))}), "رِفق مخصص لعمر 16 سنة فأكثر. لا يحل محل الحماية الأسرية أو المدرسية أو الرعاية المتخصصة.")});
        // Index the programs by id, keeping declaration order; capacity is at least 16.
        int capacity = MapBuilder.capacityFor(CollectionUtils.sizeHint(articles, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : articles) {
            // This cast cannot fail, because every element of articles is a ProgramArticle built
            // above.
            ProgramArticle programArticle = (ProgramArticle) element;
            // Ids must stay unique. A repeated id would replace the earlier article but keep the
            // first one's position in iteration order.
            linkedHashMap.put(programArticle.id, programArticle);
        }
        // The field is assigned only after the map is fully filled. Class initialization then
        // makes the complete map visible to any thread that reads it.
        programsById = linkedHashMap;
    }
}
