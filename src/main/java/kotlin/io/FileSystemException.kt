package kotlin.io

import java.io.File
import java.io.IOException

/**
 * Message reads "file -> other: reason", or "file: reason" when other is null.
 */
open class FileSystemException(file: File, other: File?, reason: String) : IOException(
    run {
        val sb = StringBuilder()
        sb.append(file)
        if (other != null) {
            // For file a, other b and reason "exists" the message is "a -> b: exists".
            sb.append(" -> $other")
        }
        sb.append(": $reason")
        sb.toString()
    }
)
