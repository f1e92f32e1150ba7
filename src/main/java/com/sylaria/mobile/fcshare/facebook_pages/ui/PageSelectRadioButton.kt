/*
 * A tappable row that shows a page's name next to a check image and keeps its own checked flag.
 * Assigning data shows the page name, giving the view a generated id first if it has none. Each
 * click runs performClick, which flips the flag, swaps the image and, only when the row ends up
 * checked, passes its id and itself to the single callback set through onCheckedChanged.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sylaria.mobile.fcshare.facebook_pages.R
import com.sylaria.mobile.fcshare.facebook_pages.databinding.ViewPageSelectBinding
import com.sylaria.mobile.fcshare.facebook_pages.use_case.model.PageData

class PageSelectRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CheckableView {

    val binding: ViewPageSelectBinding

    /**
     * A null value is stored but not rebound, so the previous name stays on screen.
     */
    var data: PageData? = null
        set(value) {
            field = value
            value?.let {
                bind(it)
            }
        }

    private fun bind(data: PageData) {
        // Generate ID if not exist
        if (id == NO_ID) {
            // The id is what the callback receives, so a view without one gets a generated id
            // before it can report a check.
            id = View.generateViewId()
        }
        binding.pageName.text = data.pageName
    }

    private var listener: ((Int, View) -> Unit)? = null
    private var checkedState: Boolean = false

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_page_select, this, true)
        binding = ViewPageSelectBinding.bind(root)
        // Empty listener only makes the view clickable so performClick runs
        setOnClickListener {
        }
    }

    override fun onCheckedChanged(listener: (Int, View) -> Unit) {
        this.listener = listener
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun toggle() {
        setChecked(!checkedState)
    }

    override fun performClick(): Boolean {
        toggle()
        // Clicking a row that is already checked unchecks it and does not invoke the callback.
        if (isChecked) {
            listener?.invoke(id, this)
        }
        return super.performClick()
    }

    /**
     * Only stores the flag and swaps the image; it never invokes the callback, so changes made
     * here without a click are not reported.
     */
    override fun setChecked(checked: Boolean) {
        checkedState = checked
        when (checked) {
            true -> {
                binding.pageCheck.setImageResource(R.drawable.shape_check_selected_blue)
            }
            false -> {
                binding.pageCheck.setImageResource(R.drawable.shape_check_unselected_gray)
            }
        }
    }
}
