/*
 * A text field that scores its text against RegexRequirement rules held by a TextEvaluator. It
 * animates an indicator to the completed fraction and shows the first failing rule as the field's
 * error. Every edit and every change to the rules re-runs the check, and blank text clears the
 * error and sets the indicator to 0. onLayout keeps the indicator vertically centred on the inner
 * edit text, and reset drops temporary rules and empties the field.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.ViewGroupUtils
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewTextInputWithCorrectnessBinding

class CorrectnessIndicatorTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
                                                             ) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Receives evaluator.getPreview of the current text when the indicator is tapped.
   */
  var indicatorListener: ((Map<String, Boolean>) -> Unit)? = null
  /**
   * Called after each edit, once the new text has been evaluated. doAfterTextChanged writes this
   * same field, so only one listener is kept.
   */
  var textChanged: ((String) -> Unit)? = null
  
  private var evaluator = TextEvaluator()
  
  private val binding: ViewTextInputWithCorrectnessBinding
  
  init {
    //Inflating layout:
    LayoutInflater.from(context).inflate(R.layout.view_text_input_with_correctness, this, true)
    
    // bind looks up the children inflated just above, so it must come after the inflate call.
    binding = ViewTextInputWithCorrectnessBinding.bind(this)
    
    // Attributes are read by index into this styleable. Index 0 is the hint string resource,
    // falling back to error_unknown, and index 1 shows the indicator unless it is set to false.
    val typedArray = context.obtainStyledAttributes(
        attrs,
        R.styleable.CorrectnessIndicatorTextInput
                                               )
    
    //Setting up various values to ui:
    binding.inputLayout.hint = context.getString(typedArray.getResourceId(0, R.string.error_unknown))
    
    binding.correctnessIndicator.apply {
      visibility = if (typedArray.getBoolean(1, true)) VISIBLE else GONE
    }
    
    // Recycled only after the last read, because the TypedArray must not be used afterwards.
    typedArray.recycle()
    
    
    //Setting various listeners:
    binding.editText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) {
        reevaluatedIfNotEmpty()
        
        textChanged?.invoke(text)
      }
      
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      
    })
    
    binding.correctnessIndicator.setOnClickListener {
      indicatorListener?.invoke(evaluator.getPreview(text))
    }
  }
  
  private val etBound = Rect()
  
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Setting the layout params below asks for another layout: only a moved or resized input is re-centred.
    if (!changed) return
    
    //Calculating indicator layout params top margins, to be in center of actual et:
    ViewGroupUtils.getDescendantRect(binding.inputLayout, binding.editText, etBound)
    
    //Indicator adjustments:
    binding.correctnessIndicator
      .apply {
        (binding.correctnessIndicator.layoutParams as ConstraintLayout.LayoutParams).apply {
          // The top margin centres the indicator on the edit text: bounds 40..120 and an indicator
          // 24 high give (80 − 24) / 2 + 40 = 68. The other margins copy this view's own margins,
          // or 0 when its params carry none.
          setMargins(
              (this@CorrectnessIndicatorTextInput.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
              (etBound.bottom - etBound.top - binding.correctnessIndicator.height) / 2 + etBound.top,
              (this@CorrectnessIndicatorTextInput.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
              (this@CorrectnessIndicatorTextInput.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
        }.let {
          layoutParams = it
        }
      }
  }
  
  fun add(requirement: RegexRequirement) {
    evaluator.requirements += requirement
    
    reevaluatedIfNotEmpty()
  }
  
  fun add(list: List<RegexRequirement>) {
    evaluator.requirements += list
    
    reevaluatedIfNotEmpty()
  }
  
  /**
   * Removes only the first rule with the same requirementText and then appends the new one, so the
   * new rule ends up last. With no match, the rule is simply added.
   */
  fun replaceByRequirementText(requirement: RegexRequirement) {
    evaluator.requirements
        .firstOrNull { requirement.requirementText == it.requirementText }
        ?.let { evaluator.requirements.remove(it) }
    
    evaluator.requirements += requirement
    
    reevaluatedIfNotEmpty()
  }
  
  fun doAfterTextChanged(textChanged: (String) -> Unit) {
    this.textChanged = textChanged
  }
  
  /**
   * isNotBlank treats whitespace-only text like empty text, so "  " clears the error instead of
   * being evaluated.
   */
  private fun reevaluatedIfNotEmpty() {
    if (text.isNotBlank()) evaluate()
    else clearErrors()
  }
  
  private fun evaluate() {
    binding.correctnessIndicator.anmatedSeekTo(evaluator.completeFraction(text))
    
    binding.inputLayout.error = evaluator.getFirstFailure(text)
  }
  
  fun isCorrect(): Boolean {
    return evaluator.isCorrect(text)
  }
  
  private fun clearErrors() {
    binding.inputLayout.error = null
    binding.correctnessIndicator.anmatedSeekTo(0f)
  }
  
  /**
   * Temporary rules are removed while iterating a separate copy of the list. Clearing the text
   * fires afterTextChanged, so textChanged receives an empty string.
   */
  fun reset() {
    //Remove all temporary requirements:
    evaluator.requirements.filter { it.isTemporory }.toList().forEach {
      this@CorrectnessIndicatorTextInput
        .evaluator
        .requirements
        .remove(it)
    }
    
    //Clear fields
    binding.editText.text?.clear()
    binding.editText.clearFocus()
    clearErrors()
  }
  
  val text: String
    get() {
      return binding.editText.text.toString()
    }
}
