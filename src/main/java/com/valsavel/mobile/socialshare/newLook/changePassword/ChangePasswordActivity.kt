/*
 * Screen for changing the password, built from three password fields, a save button and a
 * swipe-refresh view. Typing in a field rebuilds the cross-field requirements on the other fields
 * and re-checks whether save may be enabled. Save sends the three field texts to the view model.
 * The activity then reacts to what the view model emits: a loading flag, the list of password
 * requirements and the outcome of the change.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword

import android.os.Bundle
import android.view.LayoutInflater

import com.valsavel.mobile.socialshare.databinding.ActivityChangePasswordBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity
import com.valsavel.mobile.socialshare.newLook.widgets.RegexRequirement
import com.valsavel.mobile.socialshare.utils.enableUserInteraction

class ChangePasswordActivity :
    BaseActivity<ChangePasswordViewModel, ActivityChangePasswordBinding>() {

    override val viewModelClass: Class<ChangePasswordViewModel> get() = ChangePasswordViewModel::class.java

    override val bindingInflater: (inflater: LayoutInflater) -> ActivityChangePasswordBinding
        get() = ActivityChangePasswordBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
        setupTextWatchers()
        binding.saveChanges.setOnClickListener {
            viewModel.onChangePassword(
                binding.passwordCurrent.text,
                binding.passwordNew.text,
                binding.passwordNewSecond.text
            )
        }
        binding.toolbar.leftListener { onBackPressed() }
        // The indicator opens PasswordOverviewDialog with whatever value the field passes to the
        // listener.
        binding.passwordNew.indicatorListener = { PasswordOverviewDialog.show(supportFragmentManager, it) }
        // Set to false at start. The isLoading observer below then sets it to the loading flag
        // each time that flag is emitted.
        binding.swipeRefresh.enableUserInteraction(false)
    }

    private fun bindViewModel() {
        viewModel.isLoading.observe(this) { isLoading ->
            binding.swipeRefresh.enableUserInteraction(isLoading)
        }
        // On each emission, the current-password field gets the PasswordRequired rule and both
        // new-password fields get the whole requirement list.
        viewModel.passwordRequirements.observe(this) { data: List<RegexRequirement> ->
            binding.passwordCurrent.add(RegexRequirement.PasswordRequired)
            binding.passwordNew.add(data)
            binding.passwordNewSecond.add(data)
        }
        viewModel.changePasswordEvents.observe(this) { event: ChangePasswordEvent ->
            when (event) {
                // A successful change resets all three fields.
                ChangePasswordEvent.Success -> {
                    binding.passwordCurrent.reset()
                    binding.passwordNew.reset()
                    binding.passwordNewSecond.reset()
                }
                is ChangePasswordEvent.IncorrectOldPassword -> {
                    // The text carried by the event goes into an IncorrectPassword requirement on
                    // the current-password field, so that field shows the rejection.
                    binding.passwordCurrent.add(
                        RegexRequirement.IncorrectPassword(
                            event.text
                        )
                    )
                }
            }

        }
    }

    private fun setupTextWatchers() {
        // Each edit of the new password replaces the confirmation field's match rule with one
        // built from the latest text. For example, typing "ab" and then "abc" leaves the
        // confirmation field checked only against "abc".
        binding.passwordNew.doAfterTextChanged {
            binding.passwordNewSecond.replaceByRequirementText(
                RegexRequirement.PasswordMustMatch(it)
            )
            toggleButton()
        }
        // The current password becomes a must-not-match rule on both new fields, so a new password
        // equal to the current one fails their checks.
        binding.passwordCurrent.doAfterTextChanged {
            val requirement = RegexRequirement.PasswordMustNotMatch(it)
            binding.passwordNew.replaceByRequirementText(requirement)
            binding.passwordNewSecond.replaceByRequirementText(requirement)
            toggleButton()

        }
        binding.passwordNewSecond.doAfterTextChanged { toggleButton() }
    }

    private fun toggleButton() {
        // Save is enabled only while all three fields report isCorrect.
        binding.saveChanges.isEnabled = areAllFiledsCorrect()
    }

    private fun areAllFiledsCorrect(): Boolean =
        binding.passwordCurrent.isCorrect() &&
                binding.passwordNew.isCorrect() &&
                binding.passwordNewSecond.isCorrect()
}
