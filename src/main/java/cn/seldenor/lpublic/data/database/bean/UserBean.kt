package cn.seldenor.lpublic.data.database.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed-in driver: the id and the token the server gave at sign-in, and when it was stored. */
@Entity(tableName = "user")
data class UserBean(
    @PrimaryKey var uid: Long = 0,
    var tokenType: String = "",
    var accessToken: String = "",
    @ColumnInfo(name = "CURRENT_LOCAL_SYSTEM_TIME") var currentLocalSystemTime: Long = 0
)
