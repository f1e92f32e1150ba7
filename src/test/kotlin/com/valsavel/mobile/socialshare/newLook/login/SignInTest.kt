/*
 * Covers the sign-in screen: field checks before any request, a wrong password answered by the
 * error bar with no session saved, and a right password that saves the session and the user's
 * interests and opens the interests screen. It also tests the validator on its own, and the
 * forgot-password link both with and without an app that can open https links. signIn fills both
 * fields, clicks login and waits until the button is enabled again, which ends one attempt. Error
 * texts are read from string resources, so the checks follow the resources rather than fixed text.
 */
package com.valsavel.mobile.socialshare.newLook.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.room.Room
import com.google.android.material.textfield.TextInputLayout
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.di.database.ProfileDatabase
import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import com.valsavel.mobile.socialshare.newLook.resourceManager.AndroidResourceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Getters, so each message is read from the app's resources at the time of use.
     */
    private val required get() = AppHost.app.getString(R.string.onboarding_2_sign_in_required)
    private val tooShort get() = AppHost.app.getString(R.string.onboarding_2_sign_in_password_to_short)
    private val invalid get() = AppHost.app.getString(R.string.onboarding_2_sign_in_email_or_password_invalid)

    /**
     * Resets the shared test server so that one test's sign-in state doesn't carry into the next.
     */
    @Before
    fun resetServer() = AppHost.server.reset()

    private fun Activity.field(id: Int) = findViewById<TextInputLayout>(id)

    /**
     * The wait block yields true or null, so it ends once login is enabled; if the button is not
     * disabled during an attempt, the wait ends at once.
     */
    private fun Activity.signIn(email: String, password: String) {
        field(R.id.email).editText!!.setText(email)
        field(R.id.password).editText!!.setText(password)
        findViewById<View>(R.id.login).performClick()
        AppHost.waitFor("sign-in to end") { findViewById<View>(R.id.login).isEnabled.takeIf { it } }
    }

    /**
     * Null while the error bar is hidden, otherwise the text of its message.
     */
    private fun Activity.errorBar(): String? =
        findViewById<View>(R.id.error_view).takeIf { it.isShown }?.let { findViewById<TextView>(R.id.message).text.toString() }

    @Test
    fun `J2 sign in checks the fields, warns on a wrong password and opens interests for a new user`() {
        AppHost.launch()
        val login = AppHost.follow()
        assertEquals(LoginActivity::class.java, login::class.java)

        // An empty email is reported as required and a three-character password as too short, both
        // on the fields themselves.
        login.signIn("", "abc")
        assertEquals(required, login.field(R.id.email).error)
        assertEquals(tooShort, login.field(R.id.password).error)
        // An address without a domain fails the email check on the field; the password error is
        // cleared and no bar is shown.
        login.signIn("ben.okafor", "Password2!")
        assertEquals(invalid, login.field(R.id.email).error)
        assertTrue(login.field(R.id.password).error.isNullOrEmpty())
        assertNull(login.errorBar())

        // A well-formed address with a wrong password passes the field checks; the refusal comes
        // back in the bar, and no user id is saved.
        login.signIn("ben.okafor@example.com", "Password9!")
        assertEquals(invalid, AppHost.waitFor("the warning bar") { login.errorBar() })
        assertNull(PreferenceManager(AppHost.app).getUserId())

        login.signIn("ben.okafor@example.com", "Password2!")
        assertEquals(InterestsActivity::class.java, AppHost.follow()::class.java)
        val prefs = PreferenceManager(AppHost.app)
        assertEquals("1002", prefs.getUserId())
        assertEquals("ben.okafor@example.com", prefs.getUserEmail())
        assertNotNull(prefs.getAccessToken())
        // A second Room instance on the same file, with main-thread queries allowed so blockingGet
        // can run on the test thread, closed right after the read.
        val db = Room.databaseBuilder(AppHost.app, ProfileDatabase::class.java, "profile_database").allowMainThreadQueries().build()
        val interests = db.interestsDao.getInterestsBy("1002").blockingGet()
        db.close()
        // Every interest the server has is stored for 1002, and none is selected yet.
        assertEquals(AppHost.server.interests.size, interests.size)
        assertTrue(interests.none { it.selected })
    }

    @Test
    fun `J2 the validator reports required, too short and invalid email, else nothing`() {
        // The validator gets its messages through the resource manager, so its results can be
        // compared with the same strings.
        val validator = LoginValidator(AndroidResourceManager(AppHost.app))
        assertEquals(required, validator.isPasswordValid(""))
        assertEquals(tooShort, validator.isPasswordValid("abc"))
        // Four characters is the shortest accepted password; three gives too short.
        assertNull(validator.isPasswordValid("abcd"))
        assertEquals(required, validator.isEmailValid(""))
        // An address with nothing after @ is reported as invalid.
        assertEquals(invalid, validator.isEmailValid("anna.berg@"))
        assertNull(validator.isEmailValid("anna.berg@example.com"))
    }

    @Test
    fun `J3 forgot password opens the web page, or shows the error bar with no browser`() {
        AppHost.launch()
        val login = AppHost.follow()

        // When no activity can view an https link, the click shows the bar's message and starts
        // nothing.
        login.findViewById<View>(R.id.forgot_password).performClick()
        assertEquals("Please install Chrome to continue", login.errorBar())
        assertNull(shadowOf(AppHost.app).nextStartedActivity)

        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(AppHost.app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("https")
            })
        }
        login.findViewById<View>(R.id.forgot_password).performClick()
        // The started intent must be a VIEW on the forgot-password page.
        val opened = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://login.sample-host.example/forgotpassword", opened.dataString)
    }
}
