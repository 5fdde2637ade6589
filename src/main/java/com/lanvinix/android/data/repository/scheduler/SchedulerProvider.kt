/*
 * Abstracts the RxJava schedulers that callers subscribe and observe on.
 */
package com.lanvinix.android.data.repository.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun ui(): Scheduler

    fun computation(): Scheduler

    fun trampoline(): Scheduler

    fun newThread(): Scheduler

    fun io(): Scheduler
}
