/*
 * Shows the about screen. The base class gets the layout inflater and the view model class from
 * the two overrides, and onCreate then fills in the version label and makes the toolbar's left
 * action go back.
 */
package com.valsavel.mobile.socialshare.newLook.about

import android.os.Bundle
import android.view.LayoutInflater

import com.valsavel.mobile.socialshare.BuildConfig
import com.valsavel.mobile.socialshare.databinding.ActivityAboutBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity

class AboutActivity : BaseActivity<AboutViewModel, ActivityAboutBinding>() {

    /**
     * Given as a function reference so that the base class can inflate the layout itself.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityAboutBinding
        get() = ActivityAboutBinding::inflate

    override val viewModelClass: Class<AboutViewModel> get() = AboutViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The build's version name; the shown version does not come from the installed package.
        binding.version.text = BuildConfig.VERSION_NAME
        binding.toolbar.leftListener { onBackPressed() }
    }

}
