package kotlin.io

import java.io.ByteArrayOutputStream

/**
 * Subclass that exposes the internal byte[] directly.
 */
class ExposingBufferByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the live backing array without copying; only the first size() bytes are written
     * data.
     */
    fun getBuffer(): ByteArray = buf
}
