/*
 * Lets callers obtain UI, I/O and computation schedulers without choosing threads themselves.
 */
package com.valsavel.mobile.socialshare.utils.schedulers

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler
    fun io(): Scheduler
    fun computation(): Scheduler
}
