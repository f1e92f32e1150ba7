/*
 * Holds a list of items for a RecyclerView and hands each bound position to the subclass through
 * onBind. setData swaps the whole list and redraws every row, and getItem guards positions so
 * binding never indexes out of range.
 */
package com.valsavel.mobile.socialshare.newLook.base.recyclerView

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val dataList = mutableListOf<T>()

    /**
     * Returns the same list the adapter uses, so changes made through it are not announced to the
     * RecyclerView until setData or a notify call.
     */
    protected val data get() = dataList

    protected abstract fun onBind(viewHolder: VH, data: T, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = getItem(position)
        // onBind is skipped when getItem returns null, which covers both an out-of-range position
        // and a stored item that is itself null.
        data?.let { onBind(holder, data, position) }
    }

    override fun getItemCount() = dataList.size

    /**
     * A null list clears the adapter, leaving it with zero items.
     */
    fun setData(list: List<T>?) {
        dataList.clear()
        if (list != null) dataList.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * Returns null instead of throwing when the position is outside the list, such as
     * RecyclerView.NO_POSITION.
     */
    fun getItem(position: Int): T? =
        if (position in dataList.indices) dataList[position] else null

    abstract fun getItemsLayout(viewType: Int): Int
}
