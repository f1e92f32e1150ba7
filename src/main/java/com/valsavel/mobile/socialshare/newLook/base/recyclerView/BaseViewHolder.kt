/*
 * Base holder that uses the binding's root as the item view and leaves binding one item of type T
 * to subclasses.
 */
package com.valsavel.mobile.socialshare.newLook.base.recyclerView

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T : Any, VB : ViewBinding>(private val viewBinding: VB) :
    RecyclerView.ViewHolder(viewBinding.root) {

    abstract fun onBind(data: T)

    protected val context: Context get() = viewBinding.root.context
}
