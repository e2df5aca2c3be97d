/*
 * Keeps user rows in the user table through Room suspend calls, with lookup by uid. queryLastUser
 * returns the row with the largest CURRENT_LOCAL_SYSTEM_TIME value, or null when the table is
 * empty.
 */
package cn.seldenor.lpublic.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import cn.seldenor.lpublic.data.database.bean.UserBean

@Dao
interface UserDao {
    /**保存用户信息到数据库*/
    @Insert
    suspend fun insert(bean: UserBean): Long

    @Update
    suspend fun update(bean: UserBean): Int

    /**
     * Returns how many rows were removed.
     */
    @Delete
    suspend fun delete(bean: UserBean):Int
    /**「查询」通过用户id查询*/
    @Query("SELECT * FROM user WHERE uid=:uid")
    suspend fun query(uid: Long): UserBean?

    /**clean database*/
    @Query("DELETE FROM user")
    suspend fun deleteAll()

    //按时间降序排列，并获取第一条数据
    @Query("SELECT * FROM user ORDER BY CURRENT_LOCAL_SYSTEM_TIME DESC LIMIT 1")
    suspend fun queryLastUser(): UserBean?
}
