/*
 * Builds a fixed catalogue of five guidance programs when the class is first initialized and
 * exposes them as a map from program id to article. Each article is assembled from a title, a
 * subtitle, a list of sections and an optional closing note. The articles are put in a list and
 * then copied into an insertion-ordered map, so lookups by id and iteration in declaration order
 * both work from the one shared static field. Nothing is loaded lazily: the whole catalogue exists
 * once the static initializer has run, before any code can read the field.
 */
package app.briviren;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * The class declares only a static field and its initializer, so callers read the catalogue
 * through the class itself and never need an instance.
 */
public abstract class ProgramRegistry {
    /**
     * Keyed by each article's id. Iteration follows the order the articles are declared
     * below.
     */
    public static final LinkedHashMap<String, RifqArticle> programsById;

    static {
        // Five programs are built in display order. The last argument of each RifqArticle is a
        // closing note, which is null for small-activity and briviren-support. Each ArticleSection
        // takes a body list, a bullet list, or both, and passes CollectionsKt.emptyList() for the part it
        // lacks.
        Iterable<RifqArticle> articles = Arrays.asList(new RifqArticle[]{new RifqArticle("cbt-thought", "وازن فكرتك", "خطوات مبسطة من العلاج المعرفي السلوكي", Arrays.asList(new ArticleSection[]{new ArticleSection("١. صف الموقف", CollectionsKt.listOf("اكتب ما حدث كما لو أن كاميرا سجلته، من دون تفسير أو حكم."), CollectionsKt.emptyList()), new ArticleSection("٢. لاحظ الفكرة", CollectionsKt.listOf("ما الجملة السريعة التي مرت بذهنك؟ وما الشعور الذي تبعها؟"), CollectionsKt.emptyList()), new ArticleSection("٣. افحص الدليل", CollectionsKt.emptyList(), Arrays.asList(new String[]{"ما الذي يؤيد الفكرة؟", "ما الذي لا يؤيدها؟", "ماذا سأقول لشخص أحبه لو كان مكاني؟"})), new ArticleSection("٤. اكتب بديلًا متوازنًا", CollectionsKt.listOf("الهدف ليس التفكير الإيجابي القسري، بل جملة أصدق وأرحم تراعي الصورة كاملة."), CollectionsKt.emptyList())}), "إذا تحولت مراجعة الفكرة إلى تحليل متكرر أو طلب يقين، توقف وعد إلى نشاطك؛ فقد تكون جزءًا من دائرة الوسواس."), new RifqArticle("small-activity", "نشاط صغير اليوم", "تنشيط سلوكي بخطوة قابلة للتنفيذ", Arrays.asList(new ArticleSection[]{new ArticleSection("اختر خطوة صغيرة", CollectionsKt.listOf("عندما ينخفض المزاج، انتظار الحافز قد يطيل الانسحاب. اختر نشاطًا بسيطًا مدته من خمس إلى عشر دقائق."), Arrays.asList(new String[]{"فتح النافذة وترتيب مكان صغير.", "مشي هادئ أو تمدد بسيط.", "رسالة قصيرة لشخص آمن.", "الاستحمام أو إعداد وجبة خفيفة."})), new ArticleSection("ابدأ قبل أن تشعر بالاستعداد", CollectionsKt.listOf("قيّم مزاجك قبل النشاط وبعده. النجاح هنا هو تنفيذ الخطوة، لا أن تصبح سعيدًا فورًا."), CollectionsKt.emptyList())}), null), new RifqArticle("worry-time", "وقت للقلق", "تنظيم القلق المتكرر بدل مطاردته طوال اليوم", Arrays.asList(new ArticleSection[]{new ArticleSection("حدد موعدًا قصيرًا", CollectionsKt.listOf("اختر 15 إلى 20 دقيقة في وقت ثابت، وليس قبل النوم مباشرة."), CollectionsKt.emptyList()), new ArticleSection("خارج الموعد", CollectionsKt.listOf("إذا ظهر قلق، دوّن عنوانه بكلمات قليلة وقل لنفسك: سأعود إليه في موعد القلق، ثم ارجع لما كنت تفعله."), CollectionsKt.emptyList()), new ArticleSection("داخل الموعد", CollectionsKt.listOf("فرّق بين مشكلة يمكن اتخاذ خطوة عملية بشأنها وبين احتمال لا يمكن حسمه الآن. للمشكلة اكتب خطوة واحدة؛ وللاحتمال تدرب على ترك مساحة لعدم اليقين."), CollectionsKt.emptyList())}), "لا تستخدم وقت القلق لتحليل أفكار الوسواس أو البحث عن طمأنة؛ عند الاشتباه بالوسواس استخدم خطة يضعها متخصص."), new RifqArticle("briviren-support", "أذكار وأدعية للسند", "سند روحي مساند لا يُقدَّم بديلًا للعلاج", Arrays.asList(new ArticleSection[]{new ArticleSection("عند الهم والحزن", CollectionsKt.listOf("«اللهم إني أعوذ بك من الهم والحزن، والعجز والكسل، والجبن والبخل، وضَلَع الدين وغلبة الرجال» — رواه البخاري."), CollectionsKt.emptyList()), new ArticleSection("عند الغضب", CollectionsKt.listOf("«أعوذ بالله من الشيطان الرجيم»؛ وجرّب إبطاء الاستجابة والابتعاد مؤقتًا عن الجدال حتى تهدأ."), CollectionsKt.emptyList()), new ArticleSection("عند الشدة", CollectionsKt.listOf("«لا إله إلا أنت سبحانك إني كنت من الظالمين» — دعاء يونس عليه السلام الوارد في القرآن."), CollectionsKt.emptyList()), new ArticleSection("استخدم الذكر بلطف", CollectionsKt.listOf("قل الذكر بقصد القرب والسكينة، من دون اشتراط شعور كامل أو عدد غير ثابت. إذا وجدت نفسك تعيده قهرًا حتى تشعر أنه صحيح، فقد يفيد مناقشة ذلك مع متخصص يفهم الوسواس الديني."), CollectionsKt.emptyList())}), null), new RifqArticle("teen-corner", "مساحة المراهقين", "دعم مبسط من عمر 16 سنة مع احترام الخصوصية والحدود", Arrays.asList(new ArticleSection[]{new ArticleSection("مشاعرك ليست ضعفًا", CollectionsKt.listOf("الضغط الدراسي، المقارنة، تغير العلاقات، وصورة الجسد قد تكون مرهقة. تسمية ما تشعر به وطلب الدعم خطوة قوة."), CollectionsKt.emptyList()), new ArticleSection("اختر شخصًا بالغًا آمنًا", CollectionsKt.listOf("إذا استمر الحزن أو القلق، أو أثرا في نومك ودراستك وعلاقاتك، تحدث مع ولي أمر داعم أو مرشد موثوق أو متخصص نفسي."), CollectionsKt.emptyList()), new ArticleSection("سلامتك أولًا", CollectionsKt.listOf("إذا تعرضت لإيذاء أو ابتزاز أو تنمر، احتفظ بما يثبت الواقعة واطلب مساعدة شخص بالغ آمن. وإذا كنت تفكر في إيذاء نفسك، لا تبق وحدك واطلب مساعدة عاجلة."), CollectionsKt.emptyList()), new ArticleSection("خصوصيتك الرقمية", CollectionsKt.emptyList(), Arrays.asList(new String[]{"لا تشارك كلمة مرور النسخة الاحتياطية.", "لا ترسل صورًا أو معلومات شخصية لمن يضغط عليك.", "تذكر أن حذف رسالة من هاتفك لا يضمن اختفاء نسخها لدى الآخرين."}))}), "رِفق مخصص لعمر 16 سنة فأكثر. لا يحل محل الحماية الأسرية أو المدرسية أو الرعاية المتخصصة.")});
        // Index the programs by id, keeping declaration order; capacity is at least 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(articles, 10));
        // The Kotlin helpers size the map for the five articles. collectionSizeOrDefault returns
        // the list's real size, 5, because the list is a collection; the default of 10 applies
        // only to a bare iterable. mapCapacity(5) gives (int)(5 / 0.75 + 1) = 7, which is below
        // 16, so the map is created with 16 buckets.
        LinkedHashMap<String, RifqArticle> byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // The loop walks the articles in list order, so the map's iteration order matches the
        // declaration order above.
        for (RifqArticle article : articles) {
            // If two articles shared an id, put would keep the first article's position in the
            // order but replace its value with the later article. The five ids here are distinct,
            // so the map ends with five entries.
            byId.put(article.getId(), article);
        }
        // The static final field is assigned only after every put has finished. Because class
        // initialization completes before other code can read the field, readers see the full
        // five-entry map and never a partly filled one.
        programsById = byId;
    }
}
