package com.lanvinix.android.screens

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity
import com.lanvinix.android.R

/**
 * An activity that shows its screens as fragments in a container (R.id.container unless the
 * caller names another). Every fragment is tagged with its class simple name.
 */
abstract class BaseFragmentActivity : AppCompatActivity() {

    /**
     * Adds fragment on top of the container's current one, or replaces it when isReplace is set.
     * The transaction goes on the back stack, so Back or popFragment returns to the previous
     * screen. The exception is a first screen shown without animation into an empty container:
     * it gets no back-stack entry, so Back from it leaves the activity.
     */
    fun commitFragment(fragment: Fragment,
                       isReplace: Boolean = false,
                       withAnimation: Boolean = true,
                       @IdRes containerId: Int = R.id.container) {
        val tag = fragment::class.java.simpleName
        val addToBackStack = withAnimation || supportFragmentManager.findFragmentById(containerId) != null
        val transaction = supportFragmentManager.beginTransaction()
        if (withAnimation) {
            transaction.setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out
            )
        }
        if (isReplace) {
            transaction.replace(containerId, fragment, tag)
        } else {
            transaction.add(containerId, fragment, tag)
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    /**
     * Goes back one screen; with nothing left on the back stack the activity finishes.
     */
    fun popFragment() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Drops every back-stack entry and shows fragment alone in the default container, so Back from
     * it leaves the activity.
     */
    fun replaceFragmentAndClearStack(fragment: Fragment) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, fragment::class.java.simpleName)
                .commit()
    }

    /**
     * The fragment shown on top in the default container, or null when it is empty.
     */
    fun getTopFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)
}
