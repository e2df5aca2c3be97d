/*
 * Lets the driver choose an address from the places Baidu's GeoCoder lists around a point. The
 * screen is built in code as a search row above a list. Both the start point from the intent and a
 * geocoded search end in a reverse-geocode. That lookup's single callback replaces places and the
 * adapter rows together, so a tapped row's position indexes the matching PoiInfo. Tapping a row
 * returns that place and the area code of the last lookup, then finishes.
 */
package app.timer.provider

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.base.common.util.ToastUtils
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.quaralix.wuudriver.R

/**
 * The address picker: lists the places around the "location" extra, or around a place the driver
 * searches for, and answers [RESULT_PICKED] with the tapped place's RESULT_ADDRESS, RESULT_LAT,
 * RESULT_LON and RESULT_ADCODE.
 */
class LocationPickerActivity : AppCompatActivity(), OnGetGeoCoderResultListener {
    /**
     * Lives as long as the activity: its results come back through this activity as listener, and
     * onDestroy releases it.
     */
    private val geoCoder = GeoCoder.newInstance()
    /**
     * Kept in the same order as the adapter's rows; the click handler relies on that order.
     */
    private val places = ArrayList<PoiInfo>()
    /**
     * Comes from the last successful reverse-geocode and is shared by every listed place; it stays
     * empty until one succeeds.
     */
    private var adCode = ""
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val search = EditText(this).apply {
            // Giving the views ids lets Android save and restore their state, such as the typed
            // text, across recreation.
            id = android.R.id.edit
            setHint(R.string.substitute_picker_hint)
            setTextColor(Color.rgb(0x33, 0x33, 0x33))
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            isSingleLine = true
        }
        val button = Button(this).apply {
            id = android.R.id.button1
            setText(R.string.substitute_picker_search)
        }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        val list = ListView(this).apply {
            id = android.R.id.list
            adapter = this@LocationPickerActivity.adapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(LinearLayout(context).apply {
                // Zero width with weight 1 lets the text field take whatever width the button
                // leaves.
                addView(search, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(button)
            })
            // Zero height with weight 1 lets the list fill the height below the search row.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        geoCoder.setOnGetGeoCodeResultListener(this)
        // The forward geocode answers in onGetGeoCodeResult, which turns the found point into a
        // reverse-geocode for the list.
        button.setOnClickListener { geoCoder.geocode(GeoCodeOption().city("").address(search.text.toString())) }
        list.setOnItemClickListener { _, _, position, _ -> pick(places[position]) }
        // Without a "location" extra the list stays empty until the driver searches.
        @Suppress("DEPRECATION")
        (intent.getParcelableExtra("location") as Location?)?.let {
            geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(LatLng(it.latitude, it.longitude)).newVersion(1))
        }
    }

    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
        // A failed or empty search shows a toast and keeps the current list.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.show(this, R.string.substitute_picker_not_found)
            return
        }
        // Version 1 of the reverse geocode is requested, the same call the start point uses, so
        // both fill the list the same way.
        geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(result.location).newVersion(1))
    }

    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.show(this, R.string.substitute_picker_not_found)
            return
        }
        adCode = result.adcode.toString()
        // The old list is replaced, not extended, so positions keep matching: tapping row 2 picks
        // places[2].
        places.clear()
        places.addAll(result.poiList)
        adapter.clear()
        adapter.addAll(places.map { "${it.name}  ${it.address}" })
    }

    private fun pick(place: PoiInfo) {
        // RESULT_ADDRESS carries the place's name, not its address field; the coordinates are sent
        // as doubles.
        setResult(RESULT_PICKED, Intent()
                .putExtra("RESULT_ADDRESS", place.name)
                .putExtra("RESULT_LAT", place.location.latitude)
                .putExtra("RESULT_LON", place.location.longitude)
                .putExtra("RESULT_ADCODE", adCode))
        finish()
    }

    override fun onDestroy() {
        geoCoder.destroy()
        super.onDestroy()
    }

    companion object {
        const val RESULT_PICKED = 1001
    }
}
