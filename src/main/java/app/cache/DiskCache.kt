/*
 * Adapts coil's DiskLruCache to the Cache interface, keying every entry by the MD5 hex of the
 * caller's key. The file-level suppression lets this code reach that cache's non-public members.
 * Each entry holds two files, metadata and data, addressed by the companion indexes. Editors and
 * snapshots wrap the underlying cache's counterparts and expose those files, and each can turn
 * into the other: a snapshot closes and edits, and an editor commits and returns a snapshot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache

import coil.disk.DiskLruCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {

    /**
     * valueCount 2 must cover both file indexes, ENTRY_METADATA 0 and ENTRY_DATA 1.
     */
    private val cache = DiskLruCache(
        fileSystem,
        directory,
        cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2,
    )

    override fun edit(key: String): Cache.Editor? {
        // Returns null when the underlying cache yields no editor for the hashed key.
        return cache.edit(key.hash())?.run(::DiskEditor)
    }

    override operator fun get(key: String): Cache.Snapshot? {
        return cache[key.hash()]?.run(::DiskSnapshot)
    }

    /**
     * Every key maps to a fixed 32-character hex name, so arbitrary key text never becomes part of
     * a file path.
     */
    private fun String.hash(): String {
        return encodeUtf8().md5().hex()
    }

    private class DiskEditor(private val editor: DiskLruCache.Editor) : Cache.Editor {
        override fun commit() = editor.commit()

        /**
         * Commits the edit and reopens the same entry as a snapshot; null when the underlying call
         * yields none.
         */
        override val snapshot get() = editor.commitAndGet()?.run(::DiskSnapshot)

        override val metadata get() = editor.file(ENTRY_METADATA)

        override val data get() = editor.file(ENTRY_DATA)
    }

    private class DiskSnapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override fun edit(): Cache.Editor? {
            // Closes this snapshot before opening the editor, so it must not be read after this
            // call.
            return snapshot.closeAndEdit()?.run(::DiskEditor)
        }

        override fun close() = snapshot.close()

        override val metadata get() = snapshot.file(ENTRY_METADATA)

        override val data get() = snapshot.file(ENTRY_DATA)
    }

    companion object {
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }
}
