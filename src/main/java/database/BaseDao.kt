/*
 * Generic Room DAO that other DAOs extend for batch writes of arrays or iterables, either as
 * upserts or as inserts that replace conflicting rows.
 */
package database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Upsert

@Dao
interface BaseDao<T> {
    @Upsert
    suspend fun upsertArray(entities: Array<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(entities: Iterable<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArray(entities: Array<T>)

    @Upsert
    suspend fun upsertList(entities: Iterable<T>)
}
