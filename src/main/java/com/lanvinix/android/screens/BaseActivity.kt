/*
 * Shared base for activities: it starts Crashlytics reporting on create, gates navigation behind
 * login, reroutes back presses to MainActivity and tints the status bar. startActivityAfterLogin
 * and onActivityResult cooperate through nextActivityIntent. The target intent is held while
 * AuthActivity runs for a result and is launched only when that result is RESULT_OK.
 */
package com.lanvinix.android.screens

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.WindowManager
import com.crashlytics.android.Crashlytics
import com.lanvinix.android.model.support.Config
import com.lanvinix.android.screens.auth.AuthActivity
import com.lanvinix.android.screens.main.MainActivity
import io.fabric.sdk.android.Fabric

abstract class BaseActivity : BaseFragmentActivity() {
    companion object {
        const val EXTRA_PARENT_INTENT = "com.lanvinix.android.extras.PARENT_INTENT"
    }

    private var previousStatusBarColor: Int? = null
    private var previousStatusBarIconsWhite: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fabric.with(this, Crashlytics())
    }

    private var nextActivityIntent: Intent? = null

    /**
     * Logged-in users go straight to the target. Otherwise the intent is parked and the auth
     * screen is opened, and onActivityResult completes the navigation.
     */
    fun startActivityAfterLogin(intent: Intent, config: Config) {
        if (config.isLogged) {
            startActivity(intent)
        } else {
            nextActivityIntent = intent
            startActivityForResult(AuthActivity.createIntent(this), AuthActivity.AUTH_REQUEST_CODE)
        }
    }

    /**
     * Only when this activity was launched with a parent intent that resolves to MainActivity in
     * this package does back finish this screen and start that intent; every other case uses
     * default back handling.
     */
    override fun onBackPressed() {
        val parrentIntent = intent.getParcelableExtra<Intent?>(EXTRA_PARENT_INTENT)
        val componentInfoPackageName = parrentIntent?.resolveActivity(packageManager)?.packageName
        val componentInfoClassName = parrentIntent?.resolveActivity(packageManager)?.className
        if (parrentIntent != null && componentInfoPackageName == this.packageName && componentInfoClassName == MainActivity::class.qualifiedName) {
            finish()
            startActivity(parrentIntent)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Skips all window work when both the color resource and the icon choice match the last call.
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark icons, so white icons clear the flag and dark
     * icons set it, on API 23 and above only.
     */
    fun paintStatusBar(@ColorRes statusBarColorRes: Int, isStatusBarIconsWhite: Boolean) {
        if (previousStatusBarColor == null || previousStatusBarColor != statusBarColorRes || previousStatusBarIconsWhite != isStatusBarIconsWhite) {
            val systemUiVisibilityFlags = window?.decorView?.systemUiVisibility

            window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@BaseActivity, statusBarColorRes)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && systemUiVisibilityFlags != null) {
                window?.decorView?.systemUiVisibility = if (isStatusBarIconsWhite) {
                    systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            previousStatusBarColor = statusBarColorRes
            previousStatusBarIconsWhite = isStatusBarIconsWhite
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AuthActivity.AUTH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Nothing is launched if no intent was parked.
            nextActivityIntent?.apply { startActivity(this) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
