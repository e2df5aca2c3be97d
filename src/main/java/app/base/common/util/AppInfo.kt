package app.base.common.util

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/** The app's version and the phone's model and Android version, for the login log. */
object AppInfo {

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun getPhoneModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
}
