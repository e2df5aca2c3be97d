package cn.seldenor.lpublic.data.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One stored location fix, keyed by uniqueKey, at locationTime. */
@Entity(tableName = "bdlocation")
data class BDLocationBean(
    @PrimaryKey var uniqueKey: Long = 0,
    var locationTime: Long = 0
)
