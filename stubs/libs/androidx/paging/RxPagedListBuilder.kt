// Stand-in for androidx.paging:paging-rxjava2's RxPagedListBuilder (no registry here serves that
// artifact): builds a PagedList from a DataSource.Factory with paging-common's PagedList.Builder,
// and builds a new one from a fresh DataSource each time the current one is invalidated. Only the
// constructor and buildFlowable that DiscoverUseCase calls.
package androidx.paging

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

class RxPagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {
    /**
     * Pages load on the io scheduler and reach the PagedList's observers on the main thread. The
     * first list is built on subscription.
     */
    fun buildFlowable(backpressureStrategy: BackpressureStrategy): Flowable<PagedList<Value>> {
        val fetchExecutor = Executor { Schedulers.io().scheduleDirect(it) }
        val notifyExecutor = Executor { AndroidSchedulers.mainThread().scheduleDirect(it) }
        return Observable.create<PagedList<Value>> { emitter ->
            ListEmitter(emitter, fetchExecutor, notifyExecutor).build(null)
        }.subscribeOn(Schedulers.io()).toFlowable(backpressureStrategy)
    }

    private inner class ListEmitter(
        private val emitter: ObservableEmitter<PagedList<Value>>,
        private val fetchExecutor: Executor,
        private val notifyExecutor: Executor
    ) : DataSource.InvalidatedCallback {
        private var dataSource: DataSource<Key, Value>? = null
        private var list: PagedList<Value>? = null

        init {
            emitter.setCancellable { dataSource?.removeInvalidatedCallback(this) }
        }

        /**
         * A rebuilt list starts from the key the previous one had reached.
         */
        @Suppress("UNCHECKED_CAST")
        fun build(initialKey: Key?) {
            dataSource?.removeInvalidatedCallback(this)
            val source = dataSourceFactory.create()
            dataSource = source
            source.addInvalidatedCallback(this)
            val pagedList = PagedList.Builder(source, config)
                .setFetchExecutor(fetchExecutor)
                .setNotifyExecutor(notifyExecutor)
                .setInitialKey(initialKey)
                .build()
            list = pagedList
            if (!emitter.isDisposed) emitter.onNext(pagedList)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onInvalidated() {
            if (!emitter.isDisposed) fetchExecutor.execute { build(list?.lastKey as Key?) }
        }
    }
}
