// Stand-in for the microphone, which Robolectric lacks: a shadow of MediaRecorder that, when a take
// stops, writes what it "heard" (a plain tone, as many bytes as the take's length fills at the set
// bit rate) into the recorder's output file, where Robolectric's own MediaRecorder writes nothing.
// The tests apply it with @Config(shadows = [MicrophoneShadow::class]); the app never does.
package stubs

import android.media.MediaRecorder
import java.io.File
import kotlin.math.sin
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

@Implements(MediaRecorder::class)
class MicrophoneShadow : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = System.currentTimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        val bitRate = if (audioEncodingBitRate > 0) audioEncodingBitRate else 64_000
        val size = ((System.currentTimeMillis() - startedAt) * bitRate / 8_000).toInt()
        val bytes = ByteArray(size) { (sin(it * 2 * Math.PI / 100) * 120).toInt().toByte() }
        // Raw tone bytes, not encoded in the set output format as a real recording is.
        File(outputPath).writeBytes(bytes)
        lastRecording = bytes
    }

    companion object {
        /** The bytes that the last take wrote. */
        @JvmStatic
        var lastRecording: ByteArray? = null
    }
}
