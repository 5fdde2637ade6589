/*
 * Wraps one shared SimpleCountingIdlingResource named by RESOURCE; increment and decrement forward
 * to it, and getIdlingResource hands that same instance to tests for registration.
 */
package com.lanvinix.android.util.test

import android.support.test.espresso.IdlingResource

class EspressoIdlingResource {
    companion object {
        private const val RESOURCE = "GLOBAL"
        fun getIdlingResource(): IdlingResource {
            return mCountingIdlingResource
        }


        private val mCountingIdlingResource = SimpleCountingIdlingResource(RESOURCE)

        fun increment() {
            mCountingIdlingResource.increment()
        }

        @Throws(Throwable::class)
        fun decrement() {
            mCountingIdlingResource.decrement()
        }
    }
}
