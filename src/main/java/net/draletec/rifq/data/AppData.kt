package net.draletec.rifq.data

data class AppData(
    val acceptedAgeAndTerms: Boolean = false,
    val moods: List<MoodEntry> = emptyList(),
    val screenings: List<ScreeningResult> = emptyList(),
    val ocdCycles: List<OcdCycleEntry> = emptyList(),
    val thoughtRecords: List<ThoughtRecord> = emptyList(),
    val exposureSteps: List<ExposureStep> = emptyList(),
    val exposureSessions: List<ExposureSession> = emptyList(),
    val worries: List<WorryEntry> = emptyList(),
    val activities: List<ActivityTask> = emptyList(),
    val safetyPlan: SafetyPlan = SafetyPlan(),
    val dhikr: List<DhikrProgress> = emptyList(),
    val chatSessions: List<ChatSession> = emptyList(),
    val voiceNotes: List<VoiceNote> = emptyList(),
    val settings: AppSettings = AppSettings(),
) {
    /** Count of moods, screenings, OCD cycles, thought records, exposure sessions, worries and activities. */
    val totalEntries: Int
        get() = moods.size + screenings.size + ocdCycles.size + thoughtRecords.size +
            exposureSessions.size + worries.size + activities.size

    /** Streak = consecutive days ending today or yesterday with at least one mood log. */
    fun streakDays(now: Long = System.currentTimeMillis()): Int {
        if (moods.isEmpty()) return 0
        // Days are whole UTC days since the epoch, so several logs on one day count once;
        // 86_400_000 ms is one day.
        val days = moods.map { it.createdAt / 86_400_000L }.distinct().sortedDescending()
        val today = now / 86_400_000L
        var count = 0
        // The newest logged day starts the run, so a gap before today or yesterday ends the streak
        // at zero.
        var expected = days.first()
        // Allow yesterday if today not yet logged
        if (days.first() != today && days.first() != today - 1) return 0
        for (d in days) {
            // Counting stops at the first missing day; logs on days 10, 9 and 7 give a streak of
            // 2.
            if (d == expected) { count++; expected = d - 1 } else break
        }
        return count
    }
}
