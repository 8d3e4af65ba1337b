/*
 * Converts the whole AppData tree to and from UTF-8 JSON bytes with org.json. encode sends each
 * list and nested object through a per-type toJson function and returns the serialized text.
 * decode parses the bytes and rebuilds every record through the matching fromJson function. Each
 * toJson/fromJson pair must stay in step, because the reader looks up exactly the keys the writer
 * puts. Decoding is lenient: missing keys fall back to defaults, a list record that cannot be read
 * is dropped instead of failing the whole load, and nullable fields round-trip through explicit
 * JSON nulls.
 */
package net.draletec.rifq.data

import org.json.JSONArray
import org.json.JSONObject

/** Sérialisation JSON de AppData avec org.json. */
object AppDataJson {

    /**
     * Format version written into every encoded document under the "schema" key.
     */
    const val SCHEMA = 2

    /**
     * Lists keep their order through toArray, which makes one JSONObject per element, so decode
     * returns them in the same order minus any element it cannot read. The text is encoded as
     * UTF-8, the same charset decode uses.
     */
    fun encode(data: AppData): ByteArray = JSONObject().apply {
        put("schema", SCHEMA)
        put("acceptedAgeAndTerms", data.acceptedAgeAndTerms)
        put("moods", data.moods.toArray(::moodToJson))
        put("screenings", data.screenings.toArray(::screeningToJson))
        put("ocdCycles", data.ocdCycles.toArray(::ocdCycleToJson))
        put("thoughtRecords", data.thoughtRecords.toArray(::thoughtToJson))
        put("exposureSteps", data.exposureSteps.toArray(::exposureStepToJson))
        put("exposureSessions", data.exposureSessions.toArray(::exposureSessionToJson))
        put("worries", data.worries.toArray(::worryToJson))
        put("activities", data.activities.toArray(::activityToJson))
        put("dhikr", data.dhikr.toArray(::dhikrToJson))
        put("chatSessions", data.chatSessions.toArray(::chatSessionToJson))
        put("voiceNotes", data.voiceNotes.toArray(::voiceNoteToJson))
        // safetyPlan and settings are single objects rather than arrays; on decode either is
        // replaced by a fresh default when its key is absent or not an object.
        put("safetyPlan", safetyPlanToJson(data.safetyPlan))
        put("settings", settingsToJson(data.settings))
    }.toString().toByteArray(Charsets.UTF_8)

    /** Décode ; les champs absents prennent une valeur par défaut. */
    fun decode(bytes: ByteArray): AppData {
        // An empty buffer returns a default AppData instead of reaching the parser, which throws
        // on empty text.
        if (bytes.isEmpty()) return AppData()
        // Text that is not a JSON object makes this constructor throw JSONException, and decode
        // does not catch it, so malformed data fails the whole call instead of degrading to
        // defaults.
        val root = JSONObject(String(bytes, Charsets.UTF_8))
        // optJSONArray gives null for an absent or non-array key, and toObjects turns that null
        // into an empty list, so a document lacking for example "voiceNotes" decodes with no voice
        // notes.
        return AppData(
            acceptedAgeAndTerms = root.optBoolean("acceptedAgeAndTerms", false),
            moods = root.optJSONArray("moods").toObjects(::moodFromJson),
            screenings = root.optJSONArray("screenings").toObjects(::screeningFromJson),
            ocdCycles = root.optJSONArray("ocdCycles").toObjects(::ocdCycleFromJson),
            thoughtRecords = root.optJSONArray("thoughtRecords").toObjects(::thoughtFromJson),
            exposureSteps = root.optJSONArray("exposureSteps").toObjects(::exposureStepFromJson),
            exposureSessions = root.optJSONArray("exposureSessions").toObjects(::exposureSessionFromJson),
            worries = root.optJSONArray("worries").toObjects(::worryFromJson),
            activities = root.optJSONArray("activities").toObjects(::activityFromJson),
            dhikr = root.optJSONArray("dhikr").toObjects(::dhikrFromJson),
            chatSessions = root.optJSONArray("chatSessions").toObjects(::chatSessionFromJson),
            voiceNotes = root.optJSONArray("voiceNotes").toObjects(::voiceNoteFromJson),
            safetyPlan = root.optJSONObject("safetyPlan")?.let(::safetyPlanFromJson) ?: SafetyPlan(),
            settings = root.optJSONObject("settings")?.let(::settingsFromJson) ?: AppSettings(),
        )
    }

    // --- par type ----------------------------------------------------------------------------

    private fun moodToJson(o: MoodEntry) = JSONObject().apply {
        // id and createdAt are read back with getString and getLong, which throw when the key is
        // missing, so these two keys are required on decode.
        put("id", o.id); put("createdAt", o.createdAt)
        put("mood", o.mood); put("emotions", JSONArray(o.emotions)); put("note", o.note)
        // Kotlin nulls are written as explicit JSON nulls; on decode optNullableDouble and
        // optNullableInt map both an explicit null and a missing key back to null.
        put("sleepHours", o.sleepHours ?: JSONObject.NULL)
        put("energy", o.energy ?: JSONObject.NULL)
    }

    /**
     * Besides id and createdAt, mood also uses a throwing getter; because this mapper runs inside
     * toObjects, an entry missing any of the three is dropped from the list. The other fields fall
     * back to an empty list, an empty string or null.
     */
    private fun moodFromJson(o: JSONObject) = MoodEntry(
        id = o.getString("id"), createdAt = o.getLong("createdAt"), mood = o.getInt("mood"),
        emotions = o.optJSONArray("emotions").toStrings(), note = o.optString("note"),
        sleepHours = o.optNullableDouble("sleepHours"), energy = o.optNullableInt("energy"),
    )

    private fun screeningToJson(o: ScreeningResult) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        // The type is stored by constant name, so renaming a ScreeningType constant makes older
        // stored values hit the fallback in screeningFromJson.
        put("type", o.type.name); put("score", o.score); put("criticalFlag", o.criticalFlag)
    }

    /**
     * An unknown or missing type name makes valueOf or getString throw, and runCatching turns that
     * into PHQ9 so the result is still kept; a missing score still throws and drops the entry.
     */
    private fun screeningFromJson(o: JSONObject) = ScreeningResult(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        type = runCatching { ScreeningType.valueOf(o.getString("type")) }.getOrDefault(ScreeningType.PHQ9),
        score = o.getInt("score"), criticalFlag = o.optBoolean("criticalFlag"),
    )

    private fun ocdCycleToJson(o: OcdCycleEntry) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        put("trigger", o.trigger); put("intrusiveThought", o.intrusiveThought)
        put("anxietyLevel", o.anxietyLevel); put("compulsion", o.compulsion)
        put("alternativeResponse", o.alternativeResponse)
    }

    /**
     * Only id and createdAt are required here; a record with just those two keys decodes with
     * empty texts and anxietyLevel 0.
     */
    private fun ocdCycleFromJson(o: JSONObject) = OcdCycleEntry(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        trigger = o.optString("trigger"), intrusiveThought = o.optString("intrusiveThought"),
        anxietyLevel = o.optInt("anxietyLevel"), compulsion = o.optString("compulsion"),
        alternativeResponse = o.optString("alternativeResponse"),
    )

    private fun thoughtToJson(o: ThoughtRecord) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        put("situation", o.situation); put("automaticThought", o.automaticThought)
        put("emotion", o.emotion); put("intensityBefore", o.intensityBefore)
        // String lists are wrapped with the JSONArray collection constructor, giving an array of
        // plain strings that toStrings reads back.
        put("distortions", JSONArray(o.distortions)); put("evidenceFor", o.evidenceFor)
        put("evidenceAgainst", o.evidenceAgainst); put("balancedThought", o.balancedThought)
        put("intensityAfter", o.intensityAfter)
    }

    /**
     * A missing intensityBefore or intensityAfter decodes as 0, which cannot be told apart from a
     * stored 0.
     */
    private fun thoughtFromJson(o: JSONObject) = ThoughtRecord(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        situation = o.optString("situation"), automaticThought = o.optString("automaticThought"),
        emotion = o.optString("emotion"), intensityBefore = o.optInt("intensityBefore"),
        distortions = o.optJSONArray("distortions").toStrings(),
        evidenceFor = o.optString("evidenceFor"), evidenceAgainst = o.optString("evidenceAgainst"),
        balancedThought = o.optString("balancedThought"), intensityAfter = o.optInt("intensityAfter"),
    )

    private fun exposureStepToJson(o: ExposureStep) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        put("title", o.title); put("ritualToResist", o.ritualToResist)
        put("expectedSuds", o.expectedSuds); put("archived", o.archived)
    }

    /**
     * archived falls back to false when absent, so such a step decodes as not archived.
     */
    private fun exposureStepFromJson(o: JSONObject) = ExposureStep(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        title = o.optString("title"), ritualToResist = o.optString("ritualToResist"),
        expectedSuds = o.optInt("expectedSuds"), archived = o.optBoolean("archived"),
    )

    private fun exposureSessionToJson(o: ExposureSession) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        put("stepId", o.stepId); put("stepTitle", o.stepTitle)
        put("sudsStart", o.sudsStart); put("sudsPeak", o.sudsPeak); put("sudsEnd", o.sudsEnd)
        put("durationSeconds", o.durationSeconds); put("ritualResisted", o.ritualResisted)
        put("note", o.note)
    }

    /**
     * stepId is read as plain text with no lookup in exposureSteps, and stepTitle is stored
     * separately from the step it names.
     */
    private fun exposureSessionFromJson(o: JSONObject) = ExposureSession(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        stepId = o.optString("stepId"), stepTitle = o.optString("stepTitle"),
        sudsStart = o.optInt("sudsStart"), sudsPeak = o.optInt("sudsPeak"),
        sudsEnd = o.optInt("sudsEnd"), durationSeconds = o.optInt("durationSeconds"),
        ritualResisted = o.optBoolean("ritualResisted"), note = o.optString("note"),
    )

    private fun worryToJson(o: WorryEntry) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        // controllable is three-state: true, false, or null written as JSON null.
        put("worry", o.worry); put("controllable", o.controllable ?: JSONObject.NULL)
        put("nextStep", o.nextStep); put("processedAt", o.processedAt ?: JSONObject.NULL)
    }

    /**
     * isNull is true both for a missing key and for an explicit null, so controllable stays null
     * in either case and only a present value reaches optBoolean. Example: {"controllable": null}
     * gives null, {"controllable": true} gives true.
     */
    private fun worryFromJson(o: JSONObject) = WorryEntry(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        worry = o.optString("worry"),
        controllable = if (o.isNull("controllable")) null else o.optBoolean("controllable"),
        nextStep = o.optString("nextStep"), processedAt = o.optNullableLong("processedAt"),
    )

    private fun activityToJson(o: ActivityTask) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        put("title", o.title); put("category", o.category)
        // completedAt, pleasure and mastery may each be null and are written as JSON null.
        put("completedAt", o.completedAt ?: JSONObject.NULL)
        put("pleasure", o.pleasure ?: JSONObject.NULL)
        put("mastery", o.mastery ?: JSONObject.NULL)
    }

    /**
     * A blank or missing category is replaced by a fixed non-blank default label, so every decoded
     * activity has a non-blank category.
     */
    private fun activityFromJson(o: JSONObject) = ActivityTask(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        title = o.optString("title"),
        category = o.optString("category").ifBlank { "رعاية الذات" },
        completedAt = o.optNullableLong("completedAt"),
        pleasure = o.optNullableInt("pleasure"), mastery = o.optNullableInt("mastery"),
    )

    private fun dhikrToJson(o: DhikrProgress) = JSONObject().apply {
        put("dhikrId", o.dhikrId); put("count", o.count); put("day", o.day)
    }

    /**
     * Only opt getters are used, so for an object element this mapper cannot throw; missing keys
     * give an empty dhikrId or day and a count of 0.
     */
    private fun dhikrFromJson(o: JSONObject) = DhikrProgress(
        dhikrId = o.optString("dhikrId"), count = o.optInt("count"), day = o.optString("day"),
    )

    private fun safetyPlanToJson(o: SafetyPlan) = JSONObject().apply {
        put("updatedAt", o.updatedAt)
        put("warningSigns", JSONArray(o.warningSigns))
        put("copingStrategies", JSONArray(o.copingStrategies))
        put("distractions", JSONArray(o.distractions))
        // Contacts are nested arrays of objects, while the other plan fields are plain string
        // arrays.
        put("trustedContacts", o.trustedContacts.toArray(::contactToJson))
        put("professionals", o.professionals.toArray(::contactToJson))
        put("makeSafe", JSONArray(o.makeSafe))
        put("reasonsToLive", JSONArray(o.reasonsToLive))
    }

    /**
     * This runs outside toObjects, so an exception raised by toStrings here is not caught and
     * leaves decode; updatedAt becomes 0 when absent.
     */
    private fun safetyPlanFromJson(o: JSONObject) = SafetyPlan(
        updatedAt = o.optLong("updatedAt"),
        warningSigns = o.optJSONArray("warningSigns").toStrings(),
        copingStrategies = o.optJSONArray("copingStrategies").toStrings(),
        distractions = o.optJSONArray("distractions").toStrings(),
        trustedContacts = o.optJSONArray("trustedContacts").toObjects(::contactFromJson),
        professionals = o.optJSONArray("professionals").toObjects(::contactFromJson),
        makeSafe = o.optJSONArray("makeSafe").toStrings(),
        reasonsToLive = o.optJSONArray("reasonsToLive").toStrings(),
    )

    private fun contactToJson(o: SafetyContact) = JSONObject().apply {
        put("name", o.name); put("phone", o.phone)
    }

    /**
     * For an object element this cannot throw; a contact missing both keys decodes with an empty
     * name and phone.
     */
    private fun contactFromJson(o: JSONObject) =
        SafetyContact(name = o.optString("name"), phone = o.optString("phone"))

    private fun chatSessionToJson(o: ChatSession) = JSONObject().apply {
        // endedAt and moodSignal may be null and are written as JSON null.
        put("id", o.id); put("createdAt", o.createdAt); put("endedAt", o.endedAt ?: JSONObject.NULL)
        put("tags", JSONArray(o.tags)); put("moodSignal", o.moodSignal ?: JSONObject.NULL)
        put("crisisTriggered", o.crisisTriggered)
        put("messages", o.messages.toArray(::chatMessageToJson))
    }

    /**
     * Messages go through their own toObjects call, so one unreadable message is dropped while the
     * rest of the session is kept.
     */
    private fun chatSessionFromJson(o: JSONObject) = ChatSession(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        endedAt = o.optNullableLong("endedAt"),
        tags = o.optJSONArray("tags").toStrings(),
        moodSignal = o.optNullableInt("moodSignal"),
        crisisTriggered = o.optBoolean("crisisTriggered"),
        messages = o.optJSONArray("messages").toObjects(::chatMessageFromJson),
    )

    private fun chatMessageToJson(o: ChatMessage) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        // role is stored by its enum constant name, which chatMessageFromJson maps back with
        // ChatRole.valueOf.
        put("role", o.role.name); put("text", o.text); put("nodeId", o.nodeId)
    }

    /**
     * An unrecognized or missing role becomes ASSISTANT instead of dropping the message.
     */
    private fun chatMessageFromJson(o: JSONObject) = ChatMessage(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        role = runCatching { ChatRole.valueOf(o.getString("role")) }.getOrDefault(ChatRole.ASSISTANT),
        text = o.optString("text"), nodeId = o.optString("nodeId"),
    )

    private fun voiceNoteToJson(o: VoiceNote) = JSONObject().apply {
        put("id", o.id); put("createdAt", o.createdAt)
        put("category", o.category); put("title", o.title)
        put("durationMs", o.durationMs); put("sizeBytes", o.sizeBytes)
    }

    /**
     * Uses the same blank-category fallback as activities, with its own fixed label; durationMs
     * and sizeBytes default to 0.
     */
    private fun voiceNoteFromJson(o: JSONObject) = VoiceNote(
        id = o.getString("id"), createdAt = o.getLong("createdAt"),
        category = o.optString("category").ifBlank { "فضفضة" },
        title = o.optString("title"),
        durationMs = o.optLong("durationMs"), sizeBytes = o.optLong("sizeBytes"),
    )

    private fun settingsToJson(o: AppSettings) = JSONObject().apply {
        put("lockEnabled", o.lockEnabled); put("biometricEnabled", o.biometricEnabled)
        // The PIN salt and hash strings are copied into the JSON exactly as they are held in
        // AppSettings.
        put("pinSalt", o.pinSalt); put("pinHash", o.pinHash)
        put("lockTimeoutSeconds", o.lockTimeoutSeconds)
        put("blockScreenshots", o.blockScreenshots)
        put("checkInReminderEnabled", o.checkInReminderEnabled)
        put("checkInReminderMinutes", o.checkInReminderMinutes)
        put("worryTimeEnabled", o.worryTimeEnabled)
        put("worryTimeMinutes", o.worryTimeMinutes)
        put("worryTimeDurationMinutes", o.worryTimeDurationMinutes)
        put("brivirenReminderEnabled", o.brivirenReminderEnabled)
        put("brivirenMorningMinutes", o.brivirenMorningMinutes)
        put("brivirenEveningMinutes", o.brivirenEveningMinutes)
        // These four enums are saved by constant name and restored in settingsFromJson with
        // valueOf plus a default fallback.
        put("themeMode", o.themeMode.name)
        put("themePalette", o.themePalette.name)
        put("dialect", o.dialect.name)
        put("fontScale", o.fontScale.name)
        put("countryCode", o.countryCode)
        put("soundEnabled", o.soundEnabled)
        put("hapticEnabled", o.hapticEnabled)
        put("saveChatTranscripts", o.saveChatTranscripts)
    }

    /**
     * Each flag and number falls back to the matching AppSettings() default when absent, so a
     * settings object lacking a field takes the current default instead of false or 0. pinSalt and
     * pinHash instead use optString and become empty strings when absent.
     */
    private fun settingsFromJson(o: JSONObject): AppSettings {
        // This single default instance supplies every fallback below. A missing enum key yields an
        // empty string from optString, which valueOf rejects, so runCatching picks the default.
        val defaults = AppSettings()
        return AppSettings(
            lockEnabled = o.optBoolean("lockEnabled", defaults.lockEnabled),
            biometricEnabled = o.optBoolean("biometricEnabled", defaults.biometricEnabled),
            pinSalt = o.optString("pinSalt"), pinHash = o.optString("pinHash"),
            lockTimeoutSeconds = o.optInt("lockTimeoutSeconds", defaults.lockTimeoutSeconds),
            blockScreenshots = o.optBoolean("blockScreenshots", defaults.blockScreenshots),
            checkInReminderEnabled = o.optBoolean("checkInReminderEnabled", defaults.checkInReminderEnabled),
            checkInReminderMinutes = o.optInt("checkInReminderMinutes", defaults.checkInReminderMinutes),
            worryTimeEnabled = o.optBoolean("worryTimeEnabled", defaults.worryTimeEnabled),
            worryTimeMinutes = o.optInt("worryTimeMinutes", defaults.worryTimeMinutes),
            worryTimeDurationMinutes = o.optInt("worryTimeDurationMinutes", defaults.worryTimeDurationMinutes),
            brivirenReminderEnabled = o.optBoolean("brivirenReminderEnabled", defaults.brivirenReminderEnabled),
            brivirenMorningMinutes = o.optInt("brivirenMorningMinutes", defaults.brivirenMorningMinutes),
            brivirenEveningMinutes = o.optInt("brivirenEveningMinutes", defaults.brivirenEveningMinutes),
            themeMode = runCatching { ThemeMode.valueOf(o.optString("themeMode")) }
                .getOrDefault(defaults.themeMode),
            themePalette = runCatching { ThemePalette.valueOf(o.optString("themePalette")) }
                .getOrDefault(defaults.themePalette),
            dialect = runCatching { Dialect.valueOf(o.optString("dialect")) }
                .getOrDefault(defaults.dialect),
            fontScale = runCatching { FontScale.valueOf(o.optString("fontScale")) }
                .getOrDefault(defaults.fontScale),
            countryCode = o.optString("countryCode").ifBlank { defaults.countryCode },
            soundEnabled = o.optBoolean("soundEnabled", defaults.soundEnabled),
            hapticEnabled = o.optBoolean("hapticEnabled", defaults.hapticEnabled),
            saveChatTranscripts = o.optBoolean("saveChatTranscripts", defaults.saveChatTranscripts),
        )
    }

    // --- utilitaires -------------------------------------------------------------------------

    private fun <T> List<T>.toArray(map: (T) -> JSONObject): JSONArray =
        JSONArray().also { array -> forEach { array.put(map(it)) } }

    /** Les éléments illisibles sont ignorés. */
    private fun <T> JSONArray?.toObjects(map: (JSONObject) -> T): List<T> {
        // A missing or non-array key arrives here as null and yields an empty list.
        if (this == null) return emptyList()
        // Each element is mapped on its own. getJSONObject throws for a non-object element and the
        // mapper throws on missing required keys, and runCatching with mapNotNull drops just that
        // element. Example for exposure steps: [{"id":"a","createdAt":1}, {}, 5] gives a
        // one-element list.
        return (0 until length()).mapNotNull { index ->
            runCatching { map(getJSONObject(index)) }.getOrNull()
        }
    }

    private fun JSONArray?.toStrings(): List<String> {
        if (this == null) return emptyList()
        // Unlike toObjects, elements are not guarded: if getString cannot read an element it
        // throws, and the exception reaches whichever caller invoked toStrings.
        return (0 until length()).map { getString(it) }
    }

    /**
     * Returns null both for a missing key and for an explicit JSON null. A present value that
     * getLong cannot read as a number throws, and inside toObjects that drops the enclosing entry.
     */
    private fun JSONObject.optNullableLong(key: String): Long? =
        if (has(key) && !isNull(key)) getLong(key) else null

    /**
     * Int counterpart of optNullableLong, with the same null and throwing behavior.
     */
    private fun JSONObject.optNullableInt(key: String): Int? =
        if (has(key) && !isNull(key)) getInt(key) else null

    /**
     * Double counterpart of optNullableLong, with the same null and throwing behavior.
     */
    private fun JSONObject.optNullableDouble(key: String): Double? =
        if (has(key) && !isNull(key)) getDouble(key) else null
}
