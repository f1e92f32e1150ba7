/*
 * Supplies the ResourceManager texts from the application's Android resources and is injected as a
 * singleton. Each property is a getter, so every read calls getString again rather than returning
 * cached text.
 */
package com.valsavel.mobile.socialshare.newLook.resourceManager

import com.valsavel.mobile.socialshare.App
import com.valsavel.mobile.socialshare.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidResourceManager @Inject constructor(appContext: App) : ResourceManager {
    /**
     * Taken from the injected App, so strings come from application-level resources and not from
     * any screen's context.
     */
    private val resources = appContext.resources

    override val requiredString: String
        get() = resources.getString(R.string.onboarding_2_sign_in_required)

    override val passwordToShortString: String
        get() = resources.getString(R.string.onboarding_2_sign_in_password_to_short)

    /**
     * Reads the same resource as invalidEmailAndPasswordCombination, so the two properties always
     * return identical text.
     */
    override val emailIsInvalidString: String
        get() = resources.getString(R.string.onboarding_2_sign_in_email_or_password_invalid)

    override val invalidEmailAndPasswordCombination: String
        get() = resources.getString(R.string.onboarding_2_sign_in_email_or_password_invalid)

    override val networkException: String
        get() = resources.getString(R.string.error_network)

    override val unknownException: String
        get() = resources.getString(R.string.error_unknown)

    override val authenticationTokenExpiredException: String
        get() = resources.getString(R.string.error_authentication_token_expired)

    override val serverException: String
        get() = resources.getString(R.string.server_exception)

    /**
     * retry and logout are plain labels rather than messages, read the same way.
     */
    override val retry: String
        get() = resources.getString(R.string.retry)

    override val logout: String
        get() = resources.getString(R.string.logout)

    override val selectAtLeastOneInterest: String
        get() = resources.getString(R.string.select_at_least_one_interest)

    override val postNotFound: String
        get() = resources.getString(R.string.post_not_found)

}
