package app.io

import java.io.BufferedReader
import java.io.StringWriter

/**
 * Copies until read returns -1; a read of 0 chars just loops again. The count is a Long so streams
 * past Int.MAX_VALUE chars don't overflow. Neither stream is closed.
 */
fun java.io.Reader.copyTo(out: java.io.Writer, bufferSize: Int = 8 * 1024): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Wraps in a BufferedReader only when not already one, and always closes the reader afterwards.
 */
fun java.io.Reader.forEachLine(action: (String) -> Unit): Unit =
        (if (this is BufferedReader) this else BufferedReader(this, 8 * 1024)).use { it.lineSequence().forEach(action) }

/**
 * Ends at the first null from readLine. constrainOnce makes a second iteration throw
 * IllegalStateException.
 */
fun java.io.BufferedReader.lineSequence(): Sequence<String> = kotlin.sequences.generateSequence { readLine() }.constrainOnce()

fun java.net.URL.readBytes(): ByteArray =
        openStream().use { it.readBytes() }

/**
 * Reads this reader content as a list of text lines.
 *
 * @return a [List] containing all lines.
 */
fun java.io.Reader.readLines(): List<String> {
    val result = ArrayList<String>()
    // Closes this reader, through forEachLine.
    forEachLine(result::add)
    return result
}

/**
 * Reads this reader content completely as a String.
 */
fun java.io.Reader.readText(): String {
    val buffer = StringWriter()
    // Unlike readLines, this leaves the reader open.
    copyTo(buffer)
    return buffer.toString()
}
