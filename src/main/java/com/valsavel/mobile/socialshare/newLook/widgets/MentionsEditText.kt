/*
 * An EditText that colors mention tokens of the form "@[letters or digits]" red while the user
 * types. It also offers an extension that colors both that form and "@(letters or digits)" in a
 * TextView.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class MentionsEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

                editable?.let {
                    // Every foreground color span is dropped, not just earlier mention spans,
                    // before the current matches are marked again.
                    editable.getSpans(0, editable.length, ForegroundColorSpan::class.java).forEach { span -> editable.removeSpan(span) }
                    editable.findMentionRange().forEach {
                        // The end is last plus one because setSpan's end is exclusive: in "hi
                        // @[bob1]" the match covers 3..9 and is spanned from 3 to 10.
                        text?.setSpan(ForegroundColorSpan(Color.RED), it.range.first, it.range.last + 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    /**
     * Replaces the text with a spannable copy marked for both token forms, whereas the watcher
     * above marks only the bracket form.
     */
    fun TextView.markMentions() {
        val spannable = SpannableString(text)
        text.findMentionRange().forEach {
            spannable.setSpan(ForegroundColorSpan(Color.RED), it.range.first, it.range.last + 1, SPAN_INCLUSIVE_INCLUSIVE)
        }
        text.findMentionRangeFb().forEach {
            spannable.setSpan(ForegroundColorSpan(Color.RED), it.range.first, it.range.last + 1, SPAN_INCLUSIVE_INCLUSIVE)
        }
        text = spannable
    }


    /**
     * A fresh Regex is compiled on each call. The token needs at least one letter or digit, so
     * "@[]" is not matched.
     */
    private fun CharSequence.findMentionRange(): Sequence<MatchResult> {
        val token1 = "@\\[[a-zA-Z0-9]+\\]"
        return Regex(token1).findAll(this)


    }
    private fun CharSequence.findMentionRangeFb(): Sequence<MatchResult> {
        val token1 = "@\\([a-zA-Z0-9]+\\)"
        return Regex(token1).findAll(this)


    }


}
