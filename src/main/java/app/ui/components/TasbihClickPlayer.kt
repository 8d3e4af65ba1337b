package app.ui.components

import android.content.Context
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator

/** Gives each tasbih counter tap its click: the sound [soundId] loaded in [pool], a short buzz, or both. */
class TasbihClickPlayer(private val context: Context, private val pool: SoundPool, private val soundId: Int) {
    fun click(sound: Boolean, vibrate: Boolean) {
        // Full volume on both channels, priority 1, no loop, normal rate.
        if (sound) pool.play(soundId, 1f, 1f, 1, 0, 1f)
        if (vibrate) {
            // A 20 ms buzz; with no vibrator service, nothing happens.
            context.getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * After this, the pool can no longer play.
     */
    fun release() = pool.release()
}
