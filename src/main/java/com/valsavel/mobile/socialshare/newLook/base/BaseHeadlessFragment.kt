/*
 * Base fragment carrying an injected ViewModel factory, a disposable container cleared when the
 * view is destroyed, and a long-toast helper.
 */
package com.valsavel.mobile.socialshare.newLook.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseHeadlessFragment : Fragment() {

    private val subscriptions = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable for later ones.
        subscriptions.clear()
        super.onDestroyView()
    }

    protected fun showToast(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
    }
}
