/*
 * Reads and writes location rows in the bdlocation table through Room suspend calls: insert,
 * update, lookup by uniqueKey, an inclusive locationTime range, or deleting every row.
 */
package cn.seldenor.lpublic.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import cn.seldenor.lpublic.data.database.bean.BDLocationBean

@Dao
interface BDLocationDao {
    /**保存定位信息到数据库*/
    @Insert
    suspend fun insert(bdLocation: BDLocationBean): Long

    /**
     * Matches the row by the entity's primary key and returns the changed-row count, 0 when
     * nothing matched.
     */
    @Update
    suspend fun update(bdLocation: BDLocationBean): Int

    /**「查询」通过uniqueKey查询*/
    @Query("SELECT * FROM bdlocation WHERE uniqueKey=:uniqueKey")
    suspend fun query(uniqueKey: Long): BDLocationBean?

    /**clean database*/
    @Query("DELETE FROM bdlocation")
    suspend fun deleteAll()

    /**「查询」 某一范围的数据*/
    @Query("SELECT * FROM bdlocation WHERE locationTime Between (:startTimeCursor) AND (:endTimeCursor)")
    suspend fun queryTime(startTimeCursor: Long, endTimeCursor: Long): List<BDLocationBean>
}
