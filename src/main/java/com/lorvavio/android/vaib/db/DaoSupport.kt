package com.lorvavio.android.vaib.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteStatement
import database.BaseDao
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/*
 * What the DAO implementations share, in the form Room's compiler gives each of them: insertion,
 * upsertion and update adapters built from an entity's columns, queries with bound arguments run
 * through CoroutinesRoom, Flow results from the invalidation tracker, PagingSource results from
 * LimitOffsetPagingSource. Enums bind by constant name, booleans as 0 and 1, as Room stores them.
 */

/** One column of an entity's table and how an entity gives its value. */
internal class Column<T>(val name: String, val value: (T) -> Any?)

internal class Fields<T> {
    val list = mutableListOf<Column<T>>()

    fun col(name: String, value: (T) -> Any?) {
        list += Column(name, value)
    }

    /** The columns of an embedded object under [prefix]; all null when the object is null. */
    fun <E : Any> embed(prefix: String, get: (T) -> E?, fields: Fields<E>.() -> Unit) {
        Fields<E>().apply(fields).list.forEach { c -> col(prefix + c.name) { e -> get(e)?.let(c.value) } }
    }
}

internal fun <T> fields(block: Fields<T>.() -> Unit): List<Column<T>> = Fields<T>().apply(block).list

/** An entity's table: its columns in schema order, its primary key, how a row reads back. */
internal abstract class EntityTable<T : Any>(
    val tableName: String,
    private val primaryKey: List<String>,
    /** The first column is an AUTOINCREMENT key that 0 leaves to SQLite. */
    private val autoKey: Boolean = false,
) {
    abstract val fields: List<Column<T>>

    abstract fun read(cursor: Cursor): T

    private fun bind(statement: SupportSQLiteStatement, entity: T) =
        fields.forEachIndexed { i, c -> statement.bindValue(i + 1, c.value(entity)) }

    fun insertAdapter(db: RoomDatabase, verb: String) = object : EntityInsertionAdapter<T>(db) {
        override fun createQuery(): String =
            "$verb INTO `$tableName` (${fields.joinToString(",") { "`${it.name}`" }}) VALUES (" +
                fields.indices.joinToString(",") { if (it == 0 && autoKey) "nullif(?, 0)" else "?" } + ")"

        override fun bind(statement: SupportSQLiteStatement, entity: T) = this@EntityTable.bind(statement, entity)
    }

    fun updateAdapter(db: RoomDatabase) = object : EntityDeletionOrUpdateAdapter<T>(db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `$tableName` SET ${fields.joinToString(",") { "`${it.name}` = ?" }} WHERE " +
                primaryKey.joinToString(" AND ") { "`$it` = ?" }

        override fun bind(statement: SupportSQLiteStatement, entity: T) {
            this@EntityTable.bind(statement, entity)
            primaryKey.forEachIndexed { i, key ->
                statement.bindValue(fields.size + i + 1, fields.first { it.name == key }.value(entity))
            }
        }
    }
}

/** BaseDao's inserts (REPLACE) and upserts for one entity. */
abstract class EntityDaoImpl<T : Any> internal constructor(
    protected val __db: RoomDatabase,
    table: EntityTable<T>,
) : BaseDao<T> {
    private val __insertionAdapter = table.insertAdapter(__db, "INSERT OR REPLACE")
    private val __upsertionAdapter = EntityUpsertionAdapter(table.insertAdapter(__db, "INSERT"), table.updateAdapter(__db))

    override suspend fun upsertArray(entities: Array<T>) = __db.write { __upsertionAdapter.upsert(entities) }

    override suspend fun insertList(entities: Iterable<T>) = __db.write { __insertionAdapter.insert(entities) }

    override suspend fun insertArray(entities: Array<T>) = __db.write { __insertionAdapter.insert(entities) }

    override suspend fun upsertList(entities: Iterable<T>) = __db.write { __upsertionAdapter.upsert(entities) }
}

internal fun SupportSQLiteProgram.bindValue(index: Int, value: Any?) = when (value) {
    null -> bindNull(index)
    is String -> bindString(index, value)
    is Boolean -> bindLong(index, if (value) 1L else 0L)
    is Int -> bindLong(index, value.toLong())
    is Long -> bindLong(index, value)
    is Double -> bindDouble(index, value)
    is Enum<*> -> bindString(index, value.name)
    else -> throw IllegalArgumentException("No column type for ${value::class.java}")
}

/** "?,?,?" for an IN list of [size] arguments. */
internal fun placeholders(size: Int): String = List(size) { "?" }.joinToString(",")

internal fun boundQuery(sql: String, args: Array<out Any?>): RoomSQLiteQuery =
    RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, arg -> bindValue(i + 1, arg) } }

/** Runs [sql] on the calling thread and reads its cursor. */
internal fun <R> RoomDatabase.queryNow(sql: String, args: Array<out Any?>, read: (Cursor) -> R): R {
    val statement = boundQuery(sql, args)
    try {
        return dbQuery(this, statement, false, null).use(read)
    } finally {
        statement.release()
    }
}

internal suspend fun <R> RoomDatabase.fetch(sql: String, vararg args: Any?, read: (Cursor) -> R): R =
    CoroutinesRoom.execute(this, false, CancellationSignal(), Callable { queryNow(sql, args, read) })

/** Re-reads [sql] whenever one of [tables] changes; [read] runs in one transaction with its relations. */
internal fun <R> RoomDatabase.observe(tables: Array<String>, sql: String, vararg args: Any?, read: (Cursor) -> R): Flow<R> =
    CoroutinesRoom.createFlow(this, true, tables, Callable { runInTransaction(Callable { queryNow(sql, args, read) }) })

internal fun <T : Any> RoomDatabase.pagingSource(
    tables: Array<String>,
    sql: String,
    vararg args: Any?,
    convert: (Cursor) -> List<T>,
): PagingSource<Int, T> = object : LimitOffsetPagingSource<T>(boundQuery(sql, args), this, *tables) {
    override fun convertRows(cursor: Cursor): List<T> = convert(cursor)
}

internal suspend fun <R> RoomDatabase.write(block: () -> R): R =
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable(block)) })

/** An UPDATE or DELETE on the calling thread, in a transaction; the number of rows it changed. */
internal fun RoomDatabase.updateNow(sql: String, args: Array<out Any?>): Int {
    assertNotSuspendingTransaction()
    return runInTransaction(Callable {
        compileStatement(sql).use { statement ->
            args.forEachIndexed { i, arg -> statement.bindValue(i + 1, arg) }
            statement.executeUpdateDelete()
        }
    })
}

internal suspend fun RoomDatabase.update(sql: String, vararg args: Any?): Int = write { updateNow(sql, args) }

internal fun <T> Cursor.list(read: (Cursor) -> T): List<T> = buildList { while (moveToNext()) add(read(this@list)) }

internal fun Cursor.str(name: String): String = getString(getColumnIndexOrThrow(name))

internal fun Cursor.strOrNull(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.int(name: String): Int = getInt(getColumnIndexOrThrow(name))

internal fun Cursor.intOrNull(name: String): Int? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getInt(it) }

internal fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))

internal fun Cursor.longOrNull(name: String): Long? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }

internal fun Cursor.bool(name: String): Boolean = int(name) != 0

internal fun Cursor.boolOrNull(name: String): Boolean? = intOrNull(name)?.let { it != 0 }

internal fun Cursor.doubleOrNull(name: String): Double? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getDouble(it) }

/** Whether an embedded object under [prefix] is there: Room reads it as null when all its columns are. */
internal fun Cursor.has(prefix: String): Boolean = columnNames.indices.any { columnNames[it].startsWith(prefix) && !isNull(it) }
