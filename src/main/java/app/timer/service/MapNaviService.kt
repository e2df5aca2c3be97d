/*
 * Serves both navigation contracts of the order screens. Guidance is handed to a LoadingDialog
 * already attached to the activity. Both picker entry points open LocationPickerActivity for a
 * result.
 */
package app.timer.service

import android.app.Activity
import android.content.Intent
import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.timer.navi.LoadingDialog
import app.timer.provider.LocationPicker
import app.timer.provider.LocationPickerActivity

/**
 * The app's navigation service: guidance runs in the screen's map fragment ([LoadingDialog]),
 * addresses are picked in [LocationPickerActivity].
 */
class MapNaviService : NaviService, LocationPicker {

    /**
     * Does nothing if the activity is not a FragmentActivity or has no LoadingDialog among its
     * top-level fragments; otherwise the first one found navigates.
     */
    override fun startNavi(activity: Activity, from: Location?, to: Location) {
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<LoadingDialog>()?.firstOrNull()?.startNavi(from, to)
    }

    @Suppress("DEPRECATION")
    override fun chooseAddress(activity: Activity, from: Location?, requestCode: Int) {
        // The pick arrives in onActivityResult under requestCode with result code RESULT_PICKED; a
        // null start leaves the picker empty until a search.
        activity.startActivityForResult(Intent(activity, LocationPickerActivity::class.java).putExtra("location", from), requestCode)
    }

    override fun openLocationPicker(activity: Activity, location: Location, requestCode: Int) =
            chooseAddress(activity, location, requestCode)
}
