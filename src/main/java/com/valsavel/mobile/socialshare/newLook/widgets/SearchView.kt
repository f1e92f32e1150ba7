/*
 * A search bar with three visual states, set through two ViewSwitchers and an event-interceptor
 * overlay. Inactive shows child 0 on both switchers with no overlay, active editing shows child 1
 * on both with the overlay, and preview keeps the start switcher on 1 but resets the end switcher.
 * Focusing the input enters the active state. Submitting passes the current text to
 * searchListener, then resets the bar if the text is empty or shows the preview otherwise. Leaving
 * either the active or preview state clears focus and hides the keyboard.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostSearchBinding

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewPostSearchBinding

    /**
     * When this is null, submitting or going back only changes the visual state.
     */
    var searchListener: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_post_search, this, true)
        binding = ViewPostSearchBinding.bind(this)

        binding.searchTextInput.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) showActiveState()
        }

        binding.searchBack.setOnClickListener {
            // An empty query tells the listener the search was cancelled before the bar resets.
            searchListener?.invoke("")
            clearAndRest()
        }

        binding.searchClear.setOnClickListener {
            // Only the text is cleared; focus and the active state remain.
            binding.searchTextInput.text.clear()
        }

        binding.searchIcon.setOnClickListener {
            binding.searchTextInput.requestFocus()
        }

        // The listener returns true only for the search action, so other IME actions keep their
        // default handling.
        binding.searchTextInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchListener?.invoke(binding.searchTextInput.text.toString())
                if (binding.searchTextInput.text.isEmpty()) {
                    clearAndRest()
                } else {
                    showSearchPreviewState()
                }
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // The overlay is visible only while editing, so tapping it submits just like the search
        // key.
        binding.eventInterceptor.setOnClickListener {
            searchListener?.invoke(binding.searchTextInput.text.toString())
            if (binding.searchTextInput.text.isEmpty()) {
                clearAndRest()
            } else {
                showSearchPreviewState()
            }
        }
    }

    private fun showActiveState() {
        with(binding) {
            startIconSwitcher.displayedChild = 1
            endIconSwitcher.displayedChild = 1
            eventInterceptor.visibility = View.VISIBLE
        }
    }

    private fun showInactiveState() {
        with(binding) {
            startIconSwitcher.displayedChild = 0
            endIconSwitcher.displayedChild = 0
            eventInterceptor.visibility = View.GONE
        }
    }

    private fun showDisplaySearchState() {
        with(binding) {
            startIconSwitcher.displayedChild = 1
            endIconSwitcher.displayedChild = 0
            eventInterceptor.visibility = View.GONE
        }

    }

    private fun clearAndRest() {
        showInactiveState()
        binding.searchTextInput.text.clear()
        clearFocusAndCloseKeyboard()
    }

    private fun showSearchPreviewState() {
        showDisplaySearchState()
        clearFocusAndCloseKeyboard()
    }

    /**
     * If no InputMethodManager is returned, the keyboard is simply left as is.
     */
    private fun clearFocusAndCloseKeyboard() {
        binding.searchTextInput.clearFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.hideSoftInputFromWindow(
            binding.searchTextInput.windowToken,
            0
        )
    }
}
