package com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogInstallOfficialAppBinding

class PostDialogInstallOfficialAppView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPostDialogInstallOfficialAppBinding

    /**
     * A non-null value fills the icon and label, while null keeps whatever was shown before.
     */
    var type: InstallOfficialAppType? = null
        set(value) {
            field = value
            if (value != null) {
                setView(value)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_post_dialog_install_official_app, this, true)
        binding = ViewPostDialogInstallOfficialAppBinding.bind(this)

        binding.btnGet.setOnClickListener {
            try {
                context.startActivity(type?.playStoreIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                context.startActivity(type?.webFallbackIntent)
            }
        }
    }

    private fun setView(value: InstallOfficialAppType) {
        binding.ivAppIcon.setImageResource(value.appIcon)
        // The app name resource is inserted into the x_for_android format string.
        binding.tvAppName.text = context.getString(R.string.x_for_android, context.getString(value.appName))
    }
}
