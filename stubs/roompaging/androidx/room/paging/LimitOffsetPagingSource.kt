/*
 * Stand-in for androidx.room:room-paging (Maven Central serves it only at 2.8.x, which needs Room 2.8;
 * the app's generated database is Room 2.6.1). The DAO implementations return their PagingSource
 * results through this class, as Room's generated code does: it pages a query by LIMIT and OFFSET,
 * and invalidates itself when one of the query's tables changes.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val registered = AtomicBoolean(false)
    private val loaded = AtomicBoolean(false)

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override val jumpingSupported: Boolean get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { max(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        if (registered.compareAndSet(false, true)) db.invalidationTracker.addWeakObserver(observer)
        return CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Callable<LoadResult<Int, Value>> {
            val count = read(argsQuery("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", 0)) {
                if (it.moveToFirst()) it.getInt(0) else 0
            }
            val key = params.key ?: 0
            val offset = when (params) {
                is LoadParams.Prepend -> max(0, key - params.loadSize)
                is LoadParams.Append -> key
                is LoadParams.Refresh -> if (key >= count) max(0, count - params.loadSize) else key
            }
            val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
            val rows = read(argsQuery("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", 2).apply {
                bindLong(sourceQuery.argCount + 1, limit.toLong())
                bindLong(sourceQuery.argCount + 2, offset.toLong())
            }) { convertRows(it) }
            // The first load reads in one transaction and stands; a later one that raced a change
            // tells Paging to start a new source.
            if (loaded.getAndSet(true) && invalid) {
                LoadResult.Invalid()
            } else {
                val after = offset + rows.size
                LoadResult.Page(
                    data = rows,
                    prevKey = if (offset <= 0 || rows.isEmpty()) null else offset,
                    nextKey = if (rows.isEmpty() || after >= count) null else after,
                    itemsBefore = offset,
                    itemsAfter = max(0, count - after),
                )
            }
        }) })
    }

    private fun <R> read(query: RoomSQLiteQuery, read: (Cursor) -> R): R =
        try {
            db.query(query).use(read)
        } finally {
            query.release()
        }

    /** The source query's arguments, bound into [sql] that wraps it, with [extra] more places. */
    private fun argsQuery(sql: String, extra: Int): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, sourceQuery.argCount + extra).apply { copyArgumentsFrom(sourceQuery) }
}
