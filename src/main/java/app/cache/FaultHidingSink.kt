/*
 * Each of write, flush and close forwards to the delegate inside a try; on IOException it sets a
 * shared failure flag and passes the exception to the callback. Only write consults the flag.
 */
package app.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A sink that swallows [IOExceptions][IOException], reports each one to [onException]
 * and discards further writes once a failure has occurred.
 */
internal class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    /**
     * Never reset once set, so a single failure silences every later write; flush and close still
     * reach the delegate.
     */
    private var hasFailed = false

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (hasFailed) {
            // Consumes byteCount bytes from source just as a real write would, so the caller's
            // buffer still drains.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }
}
