package net.draletec.rifq

import android.content.Context
import android.media.SoundPool
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSoundPool

/** Robolectric's SoundPool shadow, remembering each pool that loads a sound so a test can ask what it played. */
@Implements(SoundPool::class)
class SoundPoolsSeen : ShadowSoundPool() {
    @Implementation
    override fun load(context: Context, resId: Int, priority: Int): Int {
        // Recorded before delegating, so a pool is remembered even if the shadow's own load fails.
        pools += this
        return super.load(context, resId, priority)
    }

    companion object {
        /**
         * Static and shared by every pool in the process; nothing here clears it between tests.
         */
        val pools = mutableListOf<SoundPoolsSeen>()
    }
}
