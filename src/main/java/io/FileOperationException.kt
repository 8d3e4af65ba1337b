package io

import java.io.File
import java.io.IOException

/**
 * Message reads "file -> file2: message", or "file: message" when file2 is null.
 */
open class FileOperationException(file: File, file2: File?, message: String) : IOException(
    run {
        val sb = StringBuilder()
        sb.append(file)
        if (file2 != null) {
            sb.append(" -> $file2")
        }
        sb.append(": $message")
        sb.toString()
    }
)
