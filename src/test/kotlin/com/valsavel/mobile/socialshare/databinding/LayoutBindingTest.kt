/*
 * Inflates, inside a themed activity, every layout under src/main/res/layout that has a generated
 * binding class, then spot-checks two bindings whose included views read their attributes. Each
 * layout file name is turned into a binding class name by reflection. Layouts with no such class
 * are skipped, not failed. The static inflate method is chosen by its parameter list, so layouts
 * with a merge root also inflate.
 */
package com.valsavel.mobile.socialshare.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valsavel.mobile.socialshare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    @Test
    fun `every layout with a binding class inflates through it, with the views it binds`() {
        // The theme is set before setup, so the inflater taken from this activity carries AppTheme
        // when the layouts resolve their attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = activity.layoutInflater
        // The path is relative to the working directory; if the directory is not there, list()
        // returns null and the !! fails the test.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val inflated = layouts.mapNotNull { layout ->
            val bindingClass = bindingClass(layout) ?: return@mapNotNull null
            // Each layout gets a fresh ConstraintLayout as parent, which only the merge-root
            // layouts use.
            try {
                inflate(bindingClass, inflater, ConstraintLayout(activity))
            } catch (e: InvocationTargetException) {
                // InvocationTargetException wraps what the reflected inflate threw, so its cause
                // is rethrown under the layout's name.
                throw AssertionError("$layout does not inflate through ${bindingClass.simpleName}", e.cause)
            }
            layout
        }
        // mapNotNull would pass even if few binding classes were found, so a floor of more than 60
        // bound layouts is asserted.
        assertTrue("no layout inflated", inflated.size > 60)

        // Styleables are read by index: the about toolbar shows its title and back icon, the profile
        // buttons their titles.
        val about = ActivityAboutBinding.inflate(inflater)
        assertEquals("About", about.toolbar.binding.toolbarTitle.text.toString())
        assertEquals(View.VISIBLE, about.toolbar.binding.toolbarLeft.visibility)
        assertEquals(View.GONE, about.toolbar.binding.toolbarRight.visibility)
        val profile = ActivityProfileBinding.inflate(inflater)
        assertEquals("Sign out", profile.signOut.findViewById<TextView>(R.id.button_title)!!.text.toString())
    }

    /**
     * Turns a snake_case layout name into its binding class name, as activity_about becomes
     * ActivityAboutBinding; a missing class gives null, so the layout is skipped.
     */
    private fun bindingClass(layout: String): Class<*>? = try {
        val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
        Class.forName("com.valsavel.mobile.socialshare.databinding.$name")
    } catch (e: ClassNotFoundException) {
        null
    }

    /** A layout with a <merge> root has only inflate(inflater, parent): it goes into the given parent. */
    private fun inflate(bindingClass: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        try {
            // The one-argument inflate is tried first; only when it does not exist is the
            // two-argument form used.
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        } catch (e: NoSuchMethodException) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
        } as ViewBinding
}
