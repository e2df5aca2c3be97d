package cn.seldenor.lpublic.data.entry.data.person

/** The signed-in driver's profile and status. */
data class UserInfoEntity(
        val realName: String? = null,
        val drivingLicenseNumber: String? = null,
        val serviceType: Int = 0,//服务类型
        var carStatus: Int = 0,//出车状态
        val certifyStatus: Int = 0,//认证状态
        val licensePlate: String? = null
)
