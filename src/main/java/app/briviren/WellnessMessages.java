/*
 * Holds the app's supportive wording as constants, each a Phrase built from two Arabic strings: a
 * Modern Standard Arabic wording first and an Egyptian colloquial wording second. The class has no
 * methods and no instance state. Every field is public static final, so it is read through the
 * class name and can never be reassigned. Java creates all the fields once, in the order written,
 * when the class is first initialized, so the first access to any field builds every Phrase.
 */
package app.briviren;

/**
 * Supportive copy shown across the app. Each {@link Phrase} holds two Arabic
 * wordings: a Modern Standard Arabic one first and an Egyptian colloquial one
 * second.
 */
public abstract class WellnessMessages {

    /**
     * Argument order carries the meaning. Both arguments are plain string literals, so swapping
     * them would still compile but would put each wording in the other's slot.
     */
    public static final Phrase greetingHowAreYou = new Phrase(
            "كيف حالك اليوم؟", "عامل إيه النهارده؟");
    public static final Phrase breatheNotAlone = new Phrase(
            "خذ نفسًا… لست وحدك", "خد نفَس… إنت مش لوحدك");
    public static final Phrase calmBreathingMinute = new Phrase(
            "دقيقة من التنفس الهادئ قد تساعدك على استعادة توازنك.",
            "دقيقة تنفس بهدوء ممكن ترجّعك لتوازنك.");
    /**
     * The middle dot is an ordinary character inside each literal. Both wordings keep the same
     * two-part shape around it, so edit both sides together.
     */
    public static final Phrase startMinuteNow = new Phrase(
            "ابدأ الآن · دقيقة", "ابدأ دلوقتي · دقيقة");
    public static final Phrase continuousFollowUp = new Phrase(
            "متابعة مستمرة", "مواظبة حلوة");
    public static final Phrase recordedTodayGoodStart = new Phrase(
            "سجّلت اليوم. بداية جيدة.", "سجّلت النهارده. بداية حلوة.");
    public static final Phrase talkWithAssistant = new Phrase(
            "تحدّث مع مساعد رِفق", "اتكلم مع مساعد رِفق");
    public static final Phrase assistantListens = new Phrase(
            "يسمعك ويوجّهك إلى أداة مناسبة — دون إنترنت",
            "يسمعك ويوصّلك لأداة تنفعك — من غير إنترنت");
    public static final Phrase awaitsYou = new Phrase("ينتظرك", "مستنيك");

    public static final Phrase mayHelpNow = new Phrase(
            "قد يساعدك الآن", "ممكن يساعدك دلوقتي");
    public static final Phrase needHelpNow = new Phrase(
            "أحتاج مساعدة الآن", "محتاج مساعدة دلوقتي");
    public static final Phrase chooseSuitableNow = new Phrase(
            "اختر ما يناسب احتياجك الآن", "اختار اللي يناسب احتياجك دلوقتي");
    public static final Phrase listensUnderstands = new Phrase(
            "يسمعك، ويفهم حالتك، ويوصلك إلى أداة تناسبك",
            "يسمعك، ويفهم حالتك، ويوصّلك لأداة تناسبك");
    /**
     * Both wordings are the same text, so this phrase reads identically whichever one is used. The
     * same holds for panicEpisodes and savedEncryptedOnDevice below. A new colloquial wording
     * would only need the second argument changed.
     */
    public static final Phrase emergencyAmbulances = new Phrase(
            "إسعافات سريعة", "إسعافات سريعة");
    public static final Phrase panicEpisodes = new Phrase(
            "لنوبات الهلع والتشتت والانفصال عن اللحظة",
            "لنوبات الهلع والتشتت والانفصال عن اللحظة");
    public static final Phrase speakOrRecord = new Phrase(
            "تحدّث بصوتك، أو سجّل رسالة لنفسك وقت الضيق",
            "فضفض بصوتك، أو سجّل رسالة لنفسك وقت الضيق");
    public static final Phrase toolListensNotProcessed = new Phrase(
            "أداة تسمعك وتوجّهك — ليست معالجًا",
            "أداة تسمعك وتوجّهك — مش معالج");
    public static final Phrase aiAssistantInApp = new Phrase(
            "هذا مساعد آلي داخل التطبيق",
            "ده مساعد آلي جوّه التطبيق");
    /**
     * Each argument here is a whole paragraph of several sentences in a single string. When the
     * meaning changes, both arguments must be edited together, or the two wordings will drift
     * apart.
     */
    public static final Phrase worksWithFixedPaths = new Phrase(
            "يعمل بمسارات ثابتة راجعها بشر، بلا ذكاء توليدي وبلا إنترنت. لا يشخّص ولا يعالج ولا يحل محل إنسان.",
            "بيشتغل بمسارات ثابتة راجعها بشر، من غير ذكاء توليدي ومن غير إنترنت. ما بيشخّصش ولا بيعالج ولا بيحل محل إنسان.");

    /**
     * The trailing ellipsis is one character inside each literal, not three periods. Keep it as
     * one character so both wordings end the same way.
     */
    public static final Phrase writeWhatInYourself = new Phrase(
            "اكتب ما في نفسك…", "اكتب اللي في نفسك…");
    public static final Phrase conversationStopsHere = new Phrase(
            "توقف الحوار هنا عن قصد", "الحوار وقف هنا عن قصد");
    public static final Phrase returnToMoment = new Phrase(
            "عُد إلى هذه اللحظة بحواسك",
            "ارجع للحظة دي بحواسك");
    public static final Phrase youAreHereNow = new Phrase(
            "أنت هنا، الآن", "إنت هنا، دلوقتي");
    public static final Phrase anxietyNoProblem = new Phrase(
            "إن كان القلق ما زال مرتفعًا فلا بأس — التمرين ليس المفترض أن يمحوه، بل أن يعيدك من ذهنك إلى جسدك.",
            "لو القلق لسه عالي، مفيش مشكلة — التمرين مش المفروض يمسحه، هو بس بيرجّعك من دماغك لجسمك.");
    public static final Phrase takeYourTime = new Phrase(
            "خذ وقتك. لا توجد إجابة صحيحة أو خاطئة، والهدف الانتباه لا الدقة.",
            "خد وقتك. مفيش إجابة صح أو غلط، والهدف الانتباه مش الدقة.");

    /**
     * The first literal mixes typed Arabic with Unicode escapes. The compiler turns each escape
     * into its character before compiling, so the resulting string is the same as if those
     * characters had been typed directly.
     */
    public static final Phrase recordedInAppOnly = new Phrase(
            "تُسج\u064e\u0651ل وتُسمع داخل التطبيق فقط",
            "تتسجّل وتتسمع جوّه التطبيق بس");
    public static final Phrase savedEncryptedOnDevice = new Phrase(
            "محفوظة مشفّرة على جهازك",
            "محفوظة مشفّرة على جهازك");
    /**
     * As on recordedInAppOnly, the first wording uses Unicode escapes inside the literal while the
     * second is typed entirely as plain characters. Edits to either wording must keep escapes well
     * formed, or the file will not compile.
     */
    public static final Phrase recordingsEncryptedKey = new Phrase(
            "التسجيلات مشفّرة بمفتاح داخل الجهاز، ولا تُرسل إلى أي مكان — فالتطبيق أصلًا لا يملك إذن إنترنت. وتُشغ\u064e\u0651ل من الذاكرة دون حفظ نسخة واضحة.",
            "التسجيلات مشفّرة بمفتاح جوّه الجهاز، وما بتتبعتش لأي مكان — التطبيق أصلًا مالوش إذن إنترنت. وبتتسمع من الذاكرة من غير ما تتحفظ نسخة واضحة.");
    public static final Phrase noRecordingsYet = new Phrase(
            "لم تسجّل شيئًا بعد. جرّب أن تتحدث بصوتك — أسهل من الكتابة وقت التعب.",
            "لسه مسجلتش حاجة. جرّب تفضفض بصوتك — أسهل من الكتابة وقت التعب.");
    public static final Phrase speakWithoutOrder = new Phrase(
            "تحدّث دون ترتيب ودون أن تحكم على نفسك. لن يسمعها أحد غيرك.",
            "اتكلم من غير ترتيب ومن غير ما تحكم على نفسك. محدش هيسمعها غيرك.");
    public static final Phrase recordWhileQuiet = new Phrase(
            "سجّلها وأنت هادئ. صوتك وأنت في كامل وعيك أقدر على إقناعك من أي كلام آخر وقت الضيق.",
            "سجّلها وإنت هادي. صوتك وإنت في كامل وعيك أقدر على إقناعك من أي كلام تاني وقت الضيق.");
    public static final Phrase smallThingToday = new Phrase(
            "شيء صغير حدث اليوم ويستحق أن تتذكره.",
            "حاجة صغيرة حصلت النهارده وتستاهل إنك تفتكرها.");
    public static final Phrase rememberIdeaLater = new Phrase(
            "فكرة أو موقف تريد تذكّره لاحقًا.",
            "فكرة أو موقف عايز تفتكره بعدين.");

    public static final Phrase notAloneMomentPasses = new Phrase(
            "لست وحدك، وهذه اللحظة ستمر", "إنت مش لوحدك، واللحظة دي هتعدي");
    public static final Phrase voiceMessageRecorded = new Phrase(
            "سجّلت رسالة صوتية لنفسك وأنت هادئ",
            "سجّلت رسالة صوتية لنفسك وإنت هادي");
    public static final Phrase listenToVoice = new Phrase(
            "صوتك وأنت في كامل وعيك أقدر على إقناعك من أي كلام الآن. استمع إليها.",
            "صوتك وإنت في كامل وعيك أقدر على إقناعك من أي كلام دلوقتي. اسمعها.");
    public static final Phrase safeSpace = new Phrase(
            "مساحة آمنة لفهم نفسك بخطوات نفسية وسند روحي",
            "مساحة آمنة تفهم فيها نفسك بخطوات نفسية وسند روحي");

    // --- Language prompt -------------------------------------------------

    public static final Phrase whichLanguage = new Phrase(
            "بأي لغة تحب أن نتحدث؟", "بأي لغة تحب نتكلم؟");
    /**
     * This belongs to the language prompt group with whichLanguage just above. Like every constant
     * here, it is fixed when the class initializes. Changing the text means editing the literals
     * and rebuilding, because nothing in this class replaces a field at runtime.
     */
    public static final Phrase changeInSettings = new Phrase(
            "يمكنك تغييرها في أي وقت من الإعدادات. تؤثر على كلام المساعد ونصوص الأدوات.",
            "تقدر تغيّرها في أي وقت من الإعدادات. بتأثر على كلام المساعد ونصوص الأدوات.");
}
