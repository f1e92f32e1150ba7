/*
 * Runs UI, I/O and computation work on the trampoline scheduler, so work executes on the calling
 * thread, one task at a time.
 */
package com.valsavel.mobile.socialshare.utils.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class ImmediateSchedulerProvider : SchedulerProvider {
    override fun ui(): Scheduler = Schedulers.trampoline()
    override fun io(): Scheduler = Schedulers.trampoline()
    override fun computation(): Scheduler = Schedulers.trampoline()
}
