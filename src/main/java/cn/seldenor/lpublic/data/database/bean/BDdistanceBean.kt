package cn.seldenor.lpublic.data.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One stored trip distance, keyed by uniqueKey, with the time it was taken. */
@Entity(tableName = "bddisrance")
data class BDdistanceBean(
    @PrimaryKey var uniqueKey: Int = 0,
    var locationTime: Long = 0
)
