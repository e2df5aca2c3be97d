package app.config.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The driver's config (row 1314): service, record status and vehicle, which the order screens read,
 * the service types the driver holds, and the wallet's switches: the payout channels on (1) and the
 * cap of one withdrawal.
 */
@Entity(tableName = "CONFIG")
data class ConfigEntity(
    @PrimaryKey var cid: Long = 0,
    var serviceId: String? = null,
    var recordStatus: String? = null,
    var plateNumber: String? = null,
    var serviceType: String? = null,
    var vehicleModel: String? = null,
    var aliModule: Int = 0,
    var weChatModule: Int = 0,
    var withdrawalAmount: String? = null,
    var businessType: String? = null
)
