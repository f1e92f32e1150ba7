package com.valsavel.mobile.socialshare

import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The program's start (README: `mvn -B -Pstart test`), not a test: starts the stand-in server,
 * launches the launcher activity in the App that the manifest names, and follows the activities
 * that the app starts. For each screen, and each dialog shown over it, it prints the class name and
 * the visible texts and saves a screenshot under target/screens/. With -Dstart.user=<email>
 * -Dstart.password=<password> it signs in on the login screen, as a person would, and follows on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val user = System.getProperty("start.user")
        val password = System.getProperty("start.password")
        var activity = AppHost.launch()
        var screen = 1
        while (true) {
            AppHost.settle(2000)
            val name = activity::class.java.name
            println("== screen $screen: $name")
            AppHost.visibleTexts(activity).forEach { println("   | $it") }
            val file = File("target/screens/%02d-%s.png".format(screen++, activity::class.java.simpleName))
            AppHost.screenshot(activity, file)
            println("   screenshot: $file")
            ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity == activity }.forEachIndexed { i, dialog ->
                println("   dialog ${dialog::class.java.simpleName}")
                AppHost.visibleTexts(dialog.window!!.decorView).forEach { println("   | $it") }
                val dialogFile = File(file.path.replace(".png", "-dialog$i.png"))
                AppHost.screenshot(dialog.window!!.decorView, dialogFile)
                println("   screenshot: $dialogFile")
            }
            if (user != null && password != null && activity.findViewById<TextInputLayout>(R.id.email) != null) {
                println("   signing in as $user")
                activity.findViewById<TextInputLayout>(R.id.email)!!.editText!!.setText(user)
                activity.findViewById<TextInputLayout>(R.id.password)!!.editText!!.setText(password)
                activity.findViewById<android.view.View>(R.id.login)!!.performClick()
            }
            val next = runCatching { AppHost.waitFor("the next activity", 8000) { shadowOf(AppHost.app).nextStartedActivity?.takeIf { it.component != null } } }.getOrNull()
                ?: break
            activity = AppHost.start(next)
        }
    }
}
