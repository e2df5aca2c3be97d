/*
 * Holds one intercity order's details: passenger counts, the pick-up and drop-off addresses with
 * fence ids and string coordinates, status ids, and payment fields.
 */
package cn.seldenor.lpublic.data.entry.data.intercity

/**
 * isPay and orderType default to 0 when omitted, but payPrice has no default and must always be
 * passed; equals and hashCode use every field, including the mutable vars.
 */
data class InterCityOrderDetailsListBean (
        var adult : Int,
        var children : Int ,
        var  id : Int,
        var  mobile : String,
        var nickname : String,
        var offAddress : String,
        var offFenceId : Int ,
        var offLat : String,
        var offLon : String ,
        var orderStatus : Int ,
        var outAddress : String,
        var outFenceId : Int ,
        var outLat : String,
        var outLon : String,
        var  outTime : Long,
        var remark : String ,
        var  shiftId : Int ,
        var  strokeId : Int,
        var  strokeStatus : Int,
        var isNew:Int ,
        val isPay : Int =0 ,
        val orderType : Int=0,
        val payPrice : Double
) {
}
