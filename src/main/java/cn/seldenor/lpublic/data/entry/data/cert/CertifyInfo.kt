package cn.seldenor.lpublic.data.entry.data.cert

/** The driver's certification state per document for one service type (0 none, 1 passed, 3 rejected). */
data class CertifyInfo(
        val driving: Int = 0,//驾驶证
        val travel: Int = 0,//行驶证
        val manage: Int = 0,
        val job: Int = 0,
        val certifyId: Int? = null,
        val drivingLicenseNumber: String? = null,
        val licencePlate: String? = null
)
