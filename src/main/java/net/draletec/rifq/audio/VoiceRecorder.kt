package net.draletec.rifq.audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import net.draletec.rifq.data.VoiceStore

/**
 * Records a short AAC/M4A voice note to a temporary cache file. The caller starts and stops it; on stop
 * the file is read, handed to [VoiceStore], and the temp file is shredded. The recorder stops itself at
 * [maxDurationMs].
 */
class VoiceRecorder(private val context: Context) {

    /** The hard ceiling for a single clip, in ms (five minutes). */
    val maxDurationMs: Long = 5 * 60 * 1000L // the maximum duration allowed for a single voice note

    /**
     * recorder is non-null exactly while a take is active, and temporary and startedAt belong to
     * that take.
     */
    private var recorder: MediaRecorder? = null
    private var temporary: File? = null
    private var startedAt: Long = 0L

    val isRecording: Boolean get() = recorder != null

    /** Begin recording. Returns true on success; false if the mic couldn't start (e.g. no permission). */
    fun start(): Boolean {
        // A take already in progress is not restarted.
        if (recorder != null) return false
        // The file name uses a millisecond timestamp, so takes started in different milliseconds
        // get separate files.
        val out = File(context.cacheDir, "rec-${System.currentTimeMillis()}.m4a")
        // The no-argument constructor is deprecated from API 31, which takes a Context instead.
        val r = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()
        return runCatching {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setAudioChannels(1)
            r.setAudioSamplingRate(44100)
            r.setAudioEncodingBitRate(64_000)
            // On reaching this limit MediaRecorder stops writing, but recorder stays set until
            // stop or cancel is called.
            r.setMaxDuration(maxDurationMs.toInt())
            r.setOutputFile(out.absolutePath)
            r.prepare()
            r.start()
            recorder = r
            temporary = out
            startedAt = System.currentTimeMillis()
            true
        }.recover {
            runCatching { r.release() }
            out.delete()
            false
        }.getOrThrow()
    }

    /** The current input amplitude mapped to 0f..1f (for a live level meter). 0 if not recording. */
    fun amplitude(): Float {
        val r = recorder ?: return 0f
        val amp = runCatching { r.maxAmplitude }.recover { 0 }.getOrThrow()
        // A raw amplitude of 10000 gives 0.5, and anything at 20000 or above gives 1.
        return (amp / 20000f).coerceIn(0f, 1f)
    }

    /** Discard the in-progress recording and shred its temp file. */
    fun cancel() {
        val r = recorder ?: return
        runCatching { r.stop() }
        runCatching { r.release() }
        recorder = null
        temporary?.let { VoiceStore.shred(it) }
        temporary = null
    }

    data class Result(val id: String, val durationMs: Long, val sizeBytes: Long)

    /**
     * Stop recording and store the clip into [VoiceStore] under [id]. Returns null if the take was too
     * short/empty to keep (or storing failed). The temp file is shredded.
     */
    fun stopAndStore(id: String, store: VoiceStore): Result? {
        val r = recorder ?: return null
        val temp = temporary
        /**
         * This measures wall-clock time from start, so it includes time after the max-duration
         * auto-stop.
         */
        val durationMs = System.currentTimeMillis() - startedAt
        val stopped = runCatching { r.stop() }.isSuccess // throws when stopped too quickly (no data)
        runCatching { r.release() }
        /**
         * Fields are cleared before the checks, so every return path leaves the recorder ready for
         * a new start.
         */
        recorder = null
        temporary = null
        if (temp == null) return null
        /**
         * Takes under 1 second or under 512 bytes, and ones whose stop failed, are thrown away.
         */
        if (!stopped || !temp.exists() || temp.length() < 512 || durationMs < 1_000) {
            VoiceStore.shred(temp)
            return null
        }
        val bytes = runCatching { temp.readBytes() }.recover { null }.getOrThrow()
        /**
         * The temp file is shredded before storing, so a failed write leaves no plaintext copy in
         * the cache.
         */
        VoiceStore.shred(temp)
        if (bytes == null) return null
        /**
         * A throwing write yields null, the same as a write that returns null.
         */
        val size = runCatching { store.write(id, bytes) }.recover { null }.getOrThrow() ?: return null
        return Result(id, durationMs, size)
    }
}
