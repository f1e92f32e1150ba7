/*
 * Maps each scheduler role to a real thread. UI work goes to the Android main thread, I/O to
 * RxJava's growable I/O pool, and computation to its CPU-sized pool.
 */
package com.valsavel.mobile.socialshare.utils.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProviderImpl : SchedulerProvider {
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
    override fun io(): Scheduler = Schedulers.io()
    override fun computation(): Scheduler = Schedulers.computation()
}
