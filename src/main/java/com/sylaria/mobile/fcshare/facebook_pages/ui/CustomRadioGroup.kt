/*
 * Keeps a single selection among the CheckableView children of a vertical LinearLayout. A
 * hierarchy listener tracks each added CheckableView and passes the group itself as that child's
 * change callback. When a child reports a check, the group unchecks every other tracked child and
 * then forwards the id and view to listener.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class CustomRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewGroup.OnHierarchyChangeListener, (Int) -> Unit, (Int, View) -> Unit {
    /**
     * Holds only views that implement CheckableView, which the casts below rely on.
     */
    private val radioList: MutableList<View> = mutableListOf()
    var listener: ((Int, View) -> Unit)? = null

    init {
        setOnHierarchyChangeListener(this)
        orientation = VERTICAL
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        if (child is CheckableView) {
            radioList.remove(child)
        }
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is CheckableView) {
            // Resolves to the two-argument invoke, so a check here notifies listener.
            child.onCheckedChanged(this)
            radioList += child
        }
    }

    // Unchecks every radio except the one with the given id
    override fun invoke(viewResId: Int) {
        radioList.map { it as CheckableView }
            .filter { it.getId() != viewResId }
            .forEach { it.isChecked = false }
    }

    // Unchecks every other radio, then notifies the listener
    override fun invoke(viewResId: Int, checkedView: View) {

        radioList.map { it as CheckableView }
            .filter { it.getId() != viewResId }
            .forEach { it.isChecked = false }
        listener?.invoke(viewResId, checkedView)
    }

    /**
     * Yields the first checked child, or null when none is checked or the group is empty.
     */
    fun getSelectedView() = radioList.firstOrNull { (it as CheckableView).isChecked }

}
