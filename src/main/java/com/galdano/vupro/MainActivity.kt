/*
 * Decides at start-up, from a remote account record, which screen the user goes to next. onCreate
 * builds BoxBRURL from the saved login preferences, stores the device type and checks permissions;
 * getMacAddress then seeds default settings and getUserInfoModel sends request 1000.
 * OnGetResponseResult decodes the reply into appInfoModel, saves it and passes it to
 * checkAppInfoModel; if that fails, checkLocalStorageAccount falls back to a saved copy.
 * checkAppInfoModel either calls loadingData directly or first shows a description dialog.
 * loadingData picks a playlist and portal type and hands off to the inherited login and reload
 * helpers, whose outcome arrives in doNextTask.
 */
package com.galdano.vupro

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.evtaza.BxAppSecurity
import com.evtaza.BxLoginActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdano.Task.DownloadImageTask
import com.galdano.vupro.parent.apps.BaseActivity
import com.galdano.vupro.parent.dialogfragment.DescriptionDlgFragment
import com.galdano.vupro.parent.dialogfragment.ExitDlgFragment
import com.galdano.vupro.parent.helper.GetSharedInfo
import com.galdano.vupro.parent.helper.PreferenceHelper
import com.galdano.vupro.parent.parentmodel.AppInfoModel
import com.galdano.vupro.parent.parentmodel.WordModels
import com.galdano.vupro.parent.utils.Utils
import com.galdano.vupro.remote.GetDataRequest
import com.galdano.vupro.stalker.activities.StalkerHomeActivity
import com.galdano.vupro.xc.activities.XCChangePlaylistActivity
import com.galdano.vupro.xc.activities.XCHomeActivity
import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import pl.droidsonroids.gif.GifImageView
import secure.strings.kit.runtime.core.decode.StringDecoder
import textcodec.TextDecoder
import unnamed.hostdns

class MainActivity : BaseActivity(), GetDataRequest.OnGetResponseListener {

    /**
     * Body text last shown in the description dialog; subscription holds the heading line.
     */
    var description: String? = null
    var subscription: String? = null
    var wordModels = WordModels()
    /**
     * Set only in onCreate from the saved auth URL, username and password. loadingData matches it
     * against each route in turn.
     */
    var BoxBRURL = ""
    lateinit var preferenceHelper: PreferenceHelper
    lateinit var image_gif: GifImageView
    var appInfoModel: AppInfoModel? = null
    /**
     * Counts fallback failures in checkLocalStorageAccount and is reset to 0 only by
     * checkAppInfoModel. The first two failures resend the request; the third shows a toast and
     * stops retrying.
     */
    var failed_count = 0
    lateinit var descriptionDlgFragment: DescriptionDlgFragment
    lateinit var exitDlgFragment: ExitDlgFragment
    /**
     * Saved playlist index; loadingData uses entry 0 when it is out of range.
     */
    var playlist_position = 0
    var real_url: String? = null
    var currentUrlModel: AppInfoModel.UrlModel? = null
    var device_type: String = StringDecoder.debase("ScKit-c7fa600bca05874da8fa2a34c8b0486c", "ScKit-2e85150ac470402d")


    /**
     * Adds each missing permission to requests through addPermission. If anything is missing it
     * asks with request code 124 and returns, and onRequestPermissionsResult then calls
     * getMacAddress whether or not the permission was granted; otherwise it calls getMacAddress at
     * once.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun CheckSDK23Permission() {
        val permissions: MutableList<String> = ArrayList()
        val requests: MutableList<String> = ArrayList()
        if (!addPermission(requests, StringDecoder.debase(
                "ScKit-f8008acd3c40a87fdcc9c75bb4f7e0c0e39803cb4b4003267bdb3db25af0e35c0b8fa680b30724cf14df26af456c95e4",
                "ScKit-2e85150ac470402d"
            ))
        ) {
            permissions.add(StringDecoder.debase("ScKit-4fcb5e603bf20a38a6b80b08242bc2c92f4650f55996b38f02f684cfbcb45b94", "ScKit-2e85150ac470402d"))
        }
        if (requests.size > 0) {
            requestPermissions(requests.toTypedArray(), 124)
            return
        }
        getMacAddress()
    }

    /**
     * Returns true when the permission is already granted or when a rationale should be shown. It
     * returns false only when the permission is missing and no rationale is due. A missing
     * permission is appended to requests in both cases.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun addPermission(requests: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            requests.add(permission)
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Chooses between three cases by the time left until expiredDate. With 10 days left and at
     * least one playlist, it goes straight to loadingData. With 3.5 days left, the dialog shows a
     * remaining count of 3. When the date is past, or cannot be parsed so expired_date stays 0,
     * the difference is negative and the expired dialog is shown.
     */
    private fun checkAppInfoModel(appInfoModel: AppInfoModel) {
    wordModels = GetSharedInfo.getWordModel(this)
    failed_count = 0

    val sdf: DateFormat = SimpleDateFormat(StringDecoder.debase("ScKit-1a059b27f83087c0593208572e7f058b", "ScKit-e93fd84c9c4c1a60"))
    var expired_date: Long = 0
    try {
        // A parse failure is swallowed, leaving expired_date at 0, which falls into the expired
        // branch below.
        expired_date = sdf.parse(appInfoModel.expiredDate).time
    } catch (e: Exception) {
    }
        // At least a week left before expiry
    if (expired_date - Date().time >= 1000L * 60 * 60 * 24 * 7) {
            if (appInfoModel.result.size > 0)
            loadingData()
        else {
            subscription = ""
                description = wordModels.no_playlist_description
                // Size 0 makes Continue call loadingData, which opens the playlist change screen
                // because the result list is empty.
                showDescriptionDlgFragment(subscription, description, 0) // No playlist
        }
    } else {
        val separator = StringDecoder.debase("ScKit-20a2c48df4efcb8714dbf80ef7f78adb", "ScKit-e93fd84c9c4c1a60")
        //check valid
        if (expired_date - Date().time > 0 && expired_date - Date().time < 1000L * 60 * 60 * 24 * 7) {
            // Integer division truncates: 2.9 days left gives d = 2.
            val d = ((expired_date - Date().time) / 1000L / 3600L / 24L).toInt()
            val remainingText = wordModels.sub_remaining + separator + d + separator + wordModels.days
            description = if (appInfoModel.result.size > 0) // Playlist exist
                    wordModels.to_add_manage
                else
                    wordModels.no_playlist_description // No playlist

                // The size is always 0 or more here, so Continue leads to loadingData rather than
                // ending the app.
                showDescriptionDlgFragment(remainingText, description, appInfoModel.result.size)
        } else {
            if (appInfoModel.is_trial == 1) {
                subscription = wordModels.trial_ended // Trial Period Ended
            }else{
                subscription = wordModels.tv_mac_expired
            }

            description = wordModels.to_continue + appInfoModel.price + separator + wordModels.via_website
            // -1 marks an expired account, so Continue ends the app just as Cancel does.
            showDescriptionDlgFragment(subscription, description, -1)
        }
    }
}

    /**
     * Fallback used when the network reply is missing or unusable. An empty file leads to the copy
     * in shared preferences; otherwise the file is decoded. A null model in either path counts as
     * a failure.
     */
    private fun checkLocalStorageAccount() {
    val savedAppInfo = Utils.ReadFile()
    val errorMessage = StringDecoder.debase(
        "ScKit-cbd3d5b1a54cafbe3732c609fdef2e12dfd0c2b88274c38c811c3a668fc569d5abf940e3beec495518fed7c07ab57ca04015089b9354fa9a76c3cebb11b5cdb5",
        "ScKit-b74be70535c72261"
    )

    if (savedAppInfo.isEmpty()) {
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        if (appInfoModel == null) {
            failed_count++
            if (failed_count < 3)
                getUserInfoModel()
            else
                Toast.makeText(
                    this,
                    errorMessage, Toast.LENGTH_SHORT
                )
                    .show()
        } else {
            checkAppInfoModel(appInfoModel!!)
        }
    } else {
        // The file is read again, Base64-decoded as UTF-8, trimmed of characters up to space at
        // both ends and parsed by Gson.
        appInfoModel = Gson().fromJson(
            String(Base64.decode(Utils.ReadFile(), Base64.DEFAULT), StandardCharsets.UTF_8).trim { it <= ' ' },
            object : TypeToken<AppInfoModel>() {}.type
        )

        if (appInfoModel != null) {
            checkAppInfoModel(appInfoModel!!)
            // Stored only after checkAppInfoModel has been started with the file copy.
            preferenceHelper.setSharedPreferenceDeviceID(appInfoModel!!.mac_address)
        } else {
            failed_count++
            if (failed_count < 3)
                getUserInfoModel()
            else
                Toast.makeText(
                    this,
                    errorMessage, Toast.LENGTH_SHORT
                )
                    .show()
        }
    }
}

    /**
     * Ends the app; called when the user cancels the description dialog, or continues it while the
     * account is expired.
     */
    private fun finishApp() {
    System.exit(0)
    Process.killProcess(Process.myPid())

    val am = getSystemService(StringDecoder.debase("ScKit-fca256242ae79ee94d5cbf7be0f4a093", "ScKit-b74be70535c72261")) as ActivityManager?
    if (am != null) {
        val tasks = am.appTasks
        if (tasks != null && tasks.size > 0) {
            tasks[0].setExcludeFromRecents(true)
        }
    }
    finishAndRemoveTask()
}

    /**
     * Seeds settings before the account request. With no stored language it takes the device
     * locale's language. With subtitle size 0 it uses 46 on TV devices, 35 when
     * Utils.IsAmazonDevice is also true, and 12 otherwise.
     */
    private fun getMacAddress() {
    if (preferenceHelper.sharedPreferenceLanguageCode == null) {
        val userLanguage = Locale.getDefault().language
        preferenceHelper.setSharedPreferenceLanguageCode(userLanguage)
    }

    if (preferenceHelper.sharedPreferenceSubtitleSize == 0) {
        if (GetSharedInfo.isTVDevice(this@MainActivity)) {
            preferenceHelper.setSharedPreferenceSubtitleSize(46)
            if (Utils.IsAmazonDevice()) {
                preferenceHelper.setSharedPreferenceSubtitleSize(35)
            }
        } else {
            preferenceHelper.setSharedPreferenceSubtitleSize(12)
        }
    }
    getUserInfoModel()
}

    private fun getUserInfoModel() {
    // Device ID from getDeviceIdPAKA, packed by BxAppSecurity with the fixed arguments shown.
    val android_id: String = getDeviceIdPAKA(this)
    val content: String = BxAppSecurity.getStringData(android_id, "1.0", false, "tv").trim();
    // Code 1000 routes the reply to the matching branch of OnGetResponseResult. The host is two
    // decoded parts joined together.
    val getDataRequest = GetDataRequest(this@MainActivity, 1000)
    getDataRequest.getResponse(BxAppSecurity.getJsonData(content), TextDecoder.decode(hostdns.panelurl()) + TextDecoder.decode(hostdns.galdano()))
    getDataRequest.setOnGetResponseListener(this)
}

    /**
     * The visible loading image also changes what Back does in dispatchKeyEvent. The routes are
     * tried in order: the entry's type first, then a substring of BoxBRURL, then the XUI link
     * check, with M3U reload as the default.
     */
    private fun loadingData() {
    image_gif.visibility = View.VISIBLE
    playlist_position = GetSharedInfo.getPlaylistPosition(this)
    if (appInfoModel == null || appInfoModel!!.result == null || appInfoModel!!.result.size == 0) {
        startActivity(Intent(this@MainActivity, XCChangePlaylistActivity::class.java))
        finish()
    } else {
        // With 2 entries and a saved position of 5, entry 0 is used.
        currentUrlModel = appInfoModel!!.result.getOrElse(playlist_position) { appInfoModel!!.result[0] }
        if (currentUrlModel!!.type.equals(StringDecoder.debase("ScKit-6af246ebe391484b54bf7dfd4dc5fa8d", "ScKit-b74be70535c72261"), ignoreCase = true)) {
            preferenceHelper.setSharedPreferencePortalType(StringDecoder.debase("ScKit-6af246ebe391484b54bf7dfd4dc5fa8d", "ScKit-b74be70535c72261"))
            // Follows the redirect of BoxBRURL, resolves the portal address and stores it as the
            // server URL, clearing the stored MAC before mac_login.
            real_url = Utils.getRealPortal(Utils.getRedirectUrl(BoxBRURL))
            preferenceHelper.setSharedPreferenceServerUrl(real_url)
            preferenceHelper.setSharedPreferenceMacAddress(null)
            mac_login(Utils.getUserId(real_url + null), null)
        } else if (BoxBRURL.contains(StringDecoder.debase(
                "ScKit-e28209bea960e302ca0d3cdd13fbc149",
                "ScKit-b74be70535c72261"
            ))
        ) {
            preferenceHelper.setSharedPreferencePortalType(StringDecoder.debase("ScKit-2c001a92b1f23f13876d96fe98def4ac", "ScKit-b74be70535c72261"))
            goToLogin(
                BoxBRURL,
                wordModels
            )
        } else if (GetSharedInfo.checkXUILink(BoxBRURL)) {
            preferenceHelper.setSharedPreferencePortalType(StringDecoder.debase("ScKit-2c001a92b1f23f13876d96fe98def4ac", "ScKit-b74be70535c72261"))
            goToXUILogin(
                BoxBRURL,
                wordModels
            )
        } else {
            preferenceHelper.setSharedPreferencePortalType(StringDecoder.debase("ScKit-f0da8a5f89da65dfff264d3127b564d9", "ScKit-b74be70535c72261"))
            reloadM3UData(BoxBRURL, wordModels)
        }
    }
}

    /**
     * Hides the loading image. If a dialog with this tag already exists, it is removed and no new
     * one is shown, so a second call closes the first dialog. Continue ends the app when
     * playlist_size is -1 and calls loadingData otherwise; Cancel always ends the app.
     */
    private fun showDescriptionDlgFragment(subscription: String?, description: String?, playlist_size: Int) {
    image_gif.visibility = View.GONE
    val fm = supportFragmentManager
    val transaction = fm.beginTransaction()
    val DG_DESCRIPTION = StringDecoder.debase("ScKit-e62a806b505fd4e3ee6ec16131ca41c2183d79188e7878f362532f6041cf377d", "ScKit-5829be9c35a628af")
    val frg = fm.findFragmentByTag(DG_DESCRIPTION)
    if (frg != null) {
        transaction.remove(frg)
        transaction.addToBackStack(null)
        transaction.commit()
        return
    }

    descriptionDlgFragment = DescriptionDlgFragment.newInstance(this@MainActivity, subscription, description, playlist_size)
    descriptionDlgFragment.setButtonClickListener(object : DescriptionDlgFragment.ButtonClickListener {
        override fun onContinueClick() {
            descriptionDlgFragment.dismiss()
            if (playlist_size == -1)
                finishApp()
            else
                loadingData()
        }

        override fun onCancelClick() {
            descriptionDlgFragment.dismiss()
            finishApp()
        }
    })
    descriptionDlgFragment.show(fm, DG_DESCRIPTION)
}

    /**
     * Uses the same tag toggle as showDescriptionDlgFragment. Yes ends the process and task; No
     * leaves the screen as it is.
     */
    private fun showExitDlgFragment() {
    val fm = supportFragmentManager
    val transaction = fm.beginTransaction()
    val DG_EXIT = StringDecoder.debase("ScKit-6fcd2ad49bff27b20c75684d90c8772f", "ScKit-5829be9c35a628af")
    val frg = fm.findFragmentByTag(DG_EXIT)
    if (frg != null) {
        transaction.remove(frg)
        transaction.addToBackStack(null)
        transaction.commit()
        return
    }
    exitDlgFragment = ExitDlgFragment.newInstance(
        wordModels.exit,
        wordModels.exit_description,
        wordModels.str_yes,
        wordModels.no
    )
    exitDlgFragment.setOkButtonClickListener(object : ExitDlgFragment.OkButtonClickListener {
        override fun onOkClick() {
            System.exit(0)
            Process.killProcess(Process.myPid())
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
            am?.let {
                val tasks = it.appTasks
                if (tasks != null && tasks.size > 0) tasks[0].setExcludeFromRecents(true)
            }
            finishAndRemoveTask()
        }

        override fun onCancelClick() {}
    })
    exitDlgFragment.show(fm, DG_EXIT)
}

    /**
     * Handles only request code 1000. A null reply, a reply without the data key, or any exception
     * while decoding or saving all lead to checkLocalStorageAccount.
     */
    override fun OnGetResponseResult(jsonObject: JSONObject?, requestCode: Int) {
    if (jsonObject != null) {
        when (requestCode) {
            1000 -> {
                val dataKey = StringDecoder.debase("ScKit-c8d0cd39d98fec16f055dff0d93487fa", "ScKit-5829be9c35a628af")
                if (jsonObject.has(dataKey)) {
                    try {
                        val data = BxAppSecurity.getDecodedString(jsonObject.getString(dataKey))
                        appInfoModel = Gson().fromJson(data, AppInfoModel::class.java)

                        // The model is saved to preferences and to file before checkAppInfoModel
                        // runs, so a later fallback can find these copies.
                        preferenceHelper.setSharedPreferenceAppInfo(appInfoModel)
                        preferenceHelper.setSharedPreferenceDeviceID(appInfoModel!!.mac_address)
                        preferenceHelper.setSharedPreferenceDeviceKey(appInfoModel!!.device_key)
                        Utils.saveToFile(appInfoModel!!)
                        checkAppInfoModel(appInfoModel!!)
                    } catch (e: Exception) {
                        // Check local storage
                        checkLocalStorageAccount()
                    }
                } else {//Check local storage
                    checkLocalStorageAccount()
                }
            }
        }
    } else {
        when (requestCode) {
            1000 -> checkLocalStorageAccount()
        }
    }
}

    /**
     * Handles Back only on key down. While the loading image is visible it stops and opens the
     * playlist change screen; otherwise it stops and shows the exit dialog. Returning true keeps
     * the default Back handling from closing the activity. All other keys pass through.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN) {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (image_gif.visibility == View.VISIBLE) {
                    setStop(true)
                    startActivity(Intent(this@MainActivity, XCChangePlaylistActivity::class.java))
                    finish()
                } else {
                    setStop(true)
                    showExitDlgFragment()
                }
                return true
            }
        }
    }
    return super.dispatchKeyEvent(event)
}

    /**
     * Both decoded portal type values open StalkerHomeActivity; any other type goes to the home
     * screen when auto-login is set, and to the login screen otherwise. On failure it hides the
     * loading image, shows a toast and opens the login screen. In every case this activity then
     * finishes.
     */
    override fun doNextTask(success: Boolean) {
    if(success)
    {
        // Stored as seconds since the epoch.
        preferenceHelper.setSharedPreferenceLastPlaylistDate(System.currentTimeMillis() / 1000)
        if (preferenceHelper.sharedPreferencePortalType.equals(StringDecoder.debase("ScKit-5e6698c1a1b495987e03fa3df7c5038f", "ScKit-5829be9c35a628af"), ignoreCase = true))
        {
            startActivity(Intent(this@MainActivity, StalkerHomeActivity::class.java))
        } else if (preferenceHelper.sharedPreferencePortalType.equals(StringDecoder.debase("ScKit-882e7460da83c24f9797677ccfb9f2a3", "ScKit-5829be9c35a628af"), ignoreCase = true))
        {
            startActivity(Intent(this@MainActivity, StalkerHomeActivity::class.java))
        } else {
            val sharedPreferences: SharedPreferences = getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF, MODE_PRIVATE)
            val isAutoLogin = sharedPreferences.getBoolean(BxLoginActivity.BX_AUTO_LOGIN, false)
            if (!isAutoLogin) {
                startActivity(Intent(this@MainActivity, BxLoginActivity::class.java))
            }else{
                startActivity(Intent(this@MainActivity, XCHomeActivity::class.java))
            }
        }
    }
    else
    {
        image_gif.visibility = View.GONE
        Toast.makeText(this@MainActivity, StringDecoder.debase("ScKit-43e6f6dceed6ffd048f0aa4d8c7efd4ee4ba2f12414003d1411e614f19c12033", "ScKit-5829be9c35a628af"), Toast.LENGTH_SHORT).show()
        startActivity(Intent(this@MainActivity, BxLoginActivity::class.java))
    }


    finish()
}

    fun downImage() {
        // Starts one download task with two addresses, each made of the panel host plus a decoded
        // path.
        DownloadImageTask(this@MainActivity, arrayOf(TextDecoder.decode(hostdns.panelurl()) + TextDecoder.decode("CQ4FDktJCxM="), TextDecoder.decode(hostdns.panelurl()) + TextDecoder.decode("BwZMEQ1J"))).execute()
    }
     override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate.
        downImage()
        super.onCreate(savedInstanceState)
        BxLoginActivity.FullScreenCall(this)
         val sharedPreferences: SharedPreferences = getSharedPreferences(BxLoginActivity.BX_LOGIN_PREF,  MODE_PRIVATE)
         val isAutoLogin = sharedPreferences.getBoolean(BxLoginActivity.BX_AUTO_LOGIN, false)
         // When auto-login is off, the login screen is started, but set-up below still runs.
         if (!isAutoLogin) {
            startActivity(Intent(this@MainActivity, BxLoginActivity::class.java))
        }
            // Joins auth URL, separator, username, separator, password and suffix; any missing
            // preference adds an empty string.
            BoxBRURL = sharedPreferences.getString(BxLoginActivity.BX_AUTH_URL, "") + StringDecoder.debase(
                "ScKit-d86cde752036bb5399eca7b77f4605935811c43ca53cf2e85d3cbafbad9d2e98",
                "ScKit-dad064c16210eb79"
            ) + sharedPreferences.getString(
                BxLoginActivity.BX_USERNAME,
                ""
            ) + StringDecoder.debase("ScKit-8958979a8da7f82c86008dc185c97854", "ScKit-dad064c16210eb79") + sharedPreferences.getString(
                BxLoginActivity.BX_PASSWORD,
                ""
            ) + StringDecoder.debase("ScKit-2d51b6a4929765625eb6b1e39b849db329f4c793203e1142ee8ce2826d4db7d2", "ScKit-dad064c16210eb79")

    setContentView(R.layout.activity_main)
    BxLoginActivity.FullScreenCall(this)
    image_gif = findViewById(R.id.image_gif)

    // Must be set before getMacAddress runs, since the lateinit field is read there and in every
    // later step.
    preferenceHelper = PreferenceHelper(this)

    // Written only once; a stored type is never changed.
    if (preferenceHelper.sharedPreferenceDeviceType == null) {
        if (Utils.checkIsTelevision(this@MainActivity)) {
            preferenceHelper.setSharedPreferenceDeviceType(StringDecoder.debase("ScKit-808c1d4091fb30b85c4be3302f1034b4", "ScKit-dad064c16210eb79"))
        } else {
            preferenceHelper.setSharedPreferenceDeviceType(StringDecoder.debase("ScKit-d0760a6df3f95b5abaceb6d20fe4fda2", "ScKit-dad064c16210eb79"))
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        CheckSDK23Permission()
    } else {
        getMacAddress()
    }
}

    /**
     * getMacAddress runs before super and whatever the grant results are.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    getMacAddress()
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
}

    companion object {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceIdPAKA(context: Context): String {
       val androidID = Settings.Secure.getString(
            context.contentResolver,
            StringDecoder.debase("ScKit-e892970b1015e77ada2e0268c2c6877e", "ScKit-b74be70535c72261")
        )
         val encodeValue: ByteArray
         encodeValue = Base64.encode(androidID.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
         return String(encodeValue).trim { it <= ' ' }
    }
}
}
