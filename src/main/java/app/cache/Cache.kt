package app.cache

import java.io.Closeable
import okio.FileSystem
import okio.Path

/**
 * A cache of entries on a [fileSystem]; each entry holds a metadata file and a data file, read through a
 * [Snapshot] and written through an [Editor].
 */
interface Cache {

    val fileSystem: FileSystem

    /**
     * Returns an editor for the entry of [key], or null while another edit of it is in progress.
     */
    fun edit(key: String): Editor?

    /**
     * Returns a snapshot of the entry of [key], or null if it is absent or not readable.
     */
    operator fun get(key: String): Snapshot?

    interface Editor {
        val metadata: Path
        val data: Path

        /**
         * Publishes the written files as the entry.
         */
        fun commit()

        /**
         * Commits and returns a snapshot of the entry just written, or null if it can't be read.
         */
        val snapshot: Snapshot?
    }

    interface Snapshot : Closeable {
        val metadata: Path
        val data: Path

        /**
         * Closes this snapshot and returns an editor for the same entry.
         */
        fun edit(): Editor?
    }
}
