package cn.seldenor.lpublic.data.entry.data.intercity

/**
 * All twelve fields are required and non-null, and the generated equals, hashCode and copy() cover
 * every one of them.
 */
data class DriverSchedulingInfoListBean(
        var id: Int,
        var routeId: Int,//路线id
        var routeOrigin: String,//  出发地
        var routeDestination: String,//  目的地
        var strokeStatus: Int,//   行程状态
        var soldNum: Int,//    已售票数
        var mileage: Int,//  预计里程
        var isBack: Int,//   是否有返程
        var remainNum: Int,//   剩余售票数
        var outTime: Long,//  发车时间
        var carInformation: String,//车辆信息
        var pickUpTime: Long//预计接驾时间
)
