package net.draletec.rifq.audio

import android.media.MediaDataSource

/**
 * A [MediaDataSource] over an in-memory byte array, so a clip can be played without writing it to a file.
 */
internal class ByteArrayMediaDataSource(private val data: ByteArray) : MediaDataSource() {
    override fun getSize(): Long = data.size.toLong()

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        // Returning -1 signals end of stream to MediaPlayer, and negative positions get the same
        // answer.
        if (position < 0 || position >= data.size) return -1
        // With 100 bytes, position 90 and size 32, only 10 bytes are copied.
        val n = minOf(size, (data.size - position).toInt())
        if (n <= 0) return -1
        System.arraycopy(data, position.toInt(), buffer, offset, n)
        return n
    }

    /**
     * Nothing to release; the array is owned by the caller.
     */
    override fun close() {}
}
