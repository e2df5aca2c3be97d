/*
 * Stores distance rows in the bddisrance table through Room suspend calls. Unlike the location
 * range query, the time-range query here also requires a matching uniqueKey. BETWEEN is inclusive,
 * so start 1000 and end 2000 keep rows at both ends.
 */
package cn.seldenor.lpublic.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import cn.seldenor.lpublic.data.database.bean.BDdistanceBean

@Dao
interface DistanceDao {
    /**保存距离信息到数据库*/
    @Insert
    suspend fun insert(bdDistance: BDdistanceBean): Long

    @Update
    suspend fun update(bdDistance: BDdistanceBean): Int

    /**
     * Deletes the row matched by the entity's primary key and returns 0 when none matched.
     */
    @Delete
    suspend fun delete(bdDistance: BDdistanceBean): Int

    /**「查询」通过uniqueKey查询*/
    @Query("SELECT * FROM bddisrance WHERE uniqueKey=:uniqueKey")
    suspend fun query(uniqueKey: Int): BDdistanceBean?

    /**clean database*/
    @Query("DELETE FROM bddisrance")
    suspend fun deleteAll()

    /**「查询」 某一范围的数据*/
    @Query("SELECT * FROM bddisrance WHERE uniqueKey=:uniqueKey AND locationTime Between (:startTimeCursor) AND (:endTimeCursor)")
    suspend fun queryTime(uniqueKey: Int, startTimeCursor: Long, endTimeCursor: Long): List<BDdistanceBean>
}
