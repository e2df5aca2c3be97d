/*
 * Declares a Room DAO whose suspending methods read, insert, update and delete rows of the CONFIG
 * table, looked up by cid.
 */
package app.config.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.config.entity.ConfigEntity

@Dao
interface ConfigDao {

    /**
     * Yields null when no row has this cid.
     */
    @Query("SELECT * FROM CONFIG WHERE cid=:cid")
    suspend fun query(cid: Long): ConfigEntity?

    @Insert
    suspend fun insert(entry: ConfigEntity) : Long

    /**
     * Room matches rows by the entity's primary key and returns how many changed.
     */
    @Update
    suspend fun update(entry: ConfigEntity) : Int

    @Delete
    suspend fun delete(entry: ConfigEntity) : Int
}
