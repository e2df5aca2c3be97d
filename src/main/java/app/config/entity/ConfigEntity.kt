package app.config.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The driver's config that the order screens read (row 1314): service, record status, vehicle and the service types the driver holds. */
@Entity(tableName = "CONFIG")
data class ConfigEntity(
    @PrimaryKey var cid: Long = 0,
    var serviceId: String? = null,
    var recordStatus: String? = null,
    var plateNumber: String? = null,
    var serviceType: String? = null,
    var vehicleModel: String? = null,
    var businessType: String? = null
)
