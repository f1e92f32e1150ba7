package com.valsavel.mobile.socialshare

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.okhttp.HttpsHandler
import com.facebook.FacebookSdk
import com.facebook.internal.NativeProtocol
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer
import java.io.File
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.time.Duration

/**
 * Does the host's part for tests and the start command: starts the stand-in server, launches the
 * manifest's launcher activity in the App that Robolectric created from the manifest, follows the
 * activities that the app starts, and waits for the app's background work to reach the main thread.
 */
object AppHost {
    val server: StandInServer get() = StandInServer.start()

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Runs the main looper until [condition] gives a value, while background threads finish. The
     * looper's clock moves on with the time that passes, so delayed work (debounces, timeouts) runs.
     */
    fun <T> waitFor(what: String = "condition", timeoutMs: Long = 15000, condition: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            condition()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Runs [block] and returns the exceptions that no thread caught meanwhile: on a device, each ends the app. */
    fun crashesDuring(block: () -> Any?): List<Throwable> {
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(handler) }
        return crashes
    }

    /** Lets queued and background work settle for a moment. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Starts the launcher activity, as the host does when the user taps the app's icon. */
    fun launch(): Activity {
        server
        // no Google Play services on this device: binding to its advertising-id service fails
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        startProviders()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    private var providersStartedIn: App? = null

    /** Creates the content providers that the manifest names, as the host does when the process starts. */
    private fun startProviders() {
        if (providersStartedIn === app) return
        providersStartedIn = app
        // Robolectric keeps the Facebook SDK's static state (its application context, the Facebook
        // app's protocol versions) from the test before: the SDK initialises again with this App.
        ReflectionHelpers.setStaticField(FacebookSdk::class.java, "sdkInitialized", java.lang.Boolean.FALSE)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    /** Anna, signed in, opens the app with the storage permissions granted (as she grants them when it asks) and reaches the feed. */
    fun launchAsAnna(): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        PreferenceManager(app).saveActiveUser("1001", "anna.berg@example.com", server.tokenFor("anna.berg@example.com"), "refresh")
        launch()
        return follow()
    }

    /** Opens a post's details as the feed does and waits for its share [button] to show. */
    fun openDetails(templateId: String, button: Int): DiscoverDetailsActivity {
        val details = start(Intent(app, DiscoverDetailsActivity::class.java).putExtra("post_id", templateId)) as DiscoverDetailsActivity
        waitFor("the share buttons") { details.findViewById<View>(button).takeIf { it.isShown } }
        return details
    }

    /** Creates and shows the activity that [intent] names. */
    fun start(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /** Waits for the app to start its next activity, then creates and shows it. */
    fun follow(timeoutMs: Long = 15000): Activity =
        start(waitFor("the next activity", timeoutMs) { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } })

    /** The texts that a person sees on the activity's window. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragments that [activity] holds, with the ones nested in them. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun withChildren(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { withChildren(it) }
        return activity.supportFragmentManager.fragments.flatMap { withChildren(it) }
    }

    /** Waits until a dialog fragment of one of [types] shows on [activity]. */
    fun shownDialog(activity: FragmentActivity, vararg types: Class<out DialogFragment>): DialogFragment =
        waitFor("a ${types.map { it.simpleName }}") {
            fragments(activity).filterIsInstance<DialogFragment>().find { d -> types.any { it.isInstance(d) } && d.dialog?.isShowing == true }
        }

    /**
     * Pulls [view] down with a finger. The widget calls its listener when its spinner animation
     * ends, which needs frames that the host does not draw: this does that part.
     */
    fun pullToRefresh(view: SwipeRefreshLayout) {
        val x = view.width / 2f
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, 10f + i * 40, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, 410f, 0))
        assertTrue(view.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) = screenshot(activity.window.decorView, file)

    /** Draws a window's root view into a PNG file. */
    fun screenshot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // A device gives each activity a context on its display (sheets size themselves by it);
    // Robolectric does so when asked. A device opens URLs with Android's own HTTP stack; the JVM's
    // refuses a GET in chunked mode, which the Facebook SDK sends to the Graph API, so the host
    // opens Facebook's URLs with Android's (com.android.okhttp, in android-all).
    init {
        System.setProperty("robolectric.createActivityContexts", "true")
        val jvmHttps = URL("https://localhost/") // URLs made against it keep the JVM's handler
        val androidHttps = HttpsHandler()
        try {
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection =
                        if (u.host.endsWith(".facebook.com")) URL(null, u.toString(), androidHttps).openConnection()
                        else URL(jvmHttps, u.toString()).openConnection()
                }
            }
        } catch (alreadySet: Error) {
        }
    }


    /** The Facebook app as the SDK finds it: its platform activity and the provider that names its protocol versions. */
    fun installFacebookApp() {
        // an emulator ("generic") running a debug build: the SDK accepts the Facebook app without its signature
        ShadowBuild.setBrand("generic")
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val provider = ProviderInfo().apply { authority = "com.facebook.katana.provider.PlatformProvider"; packageName = "com.facebook.katana"; name = FacebookVersions::class.java.name }
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.facebook.katana"; applicationInfo = ApplicationInfo().apply { packageName = "com.facebook.katana" }; providers = arrayOf(provider) })
        val platform = ComponentName("com.facebook.katana", "com.facebook.katana.ProxyActivity")
        packages.addActivityIfNotPresent(platform)
        packages.addIntentFilterForActivity(platform, IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Robolectric.buildContentProvider(FacebookVersions::class.java).create(provider)
    }

    class FacebookVersions : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("version")).apply { listOf(20130618, 20140204, 20140701, 20141028, 20160327, 20170417).forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /** Waits for the share dialog's hand-off to the Facebook app, then answers as the app does when the person posts or cancels. */
    fun facebookAnswers(activity: Activity, gesture: String): Intent {
        val request = waitFor("the Facebook app") { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == "com.facebook.platform.PLATFORM_ACTIVITY" } }
        val result = Intent()
            .putExtra(NativeProtocol.EXTRA_PROTOCOL_VERSION, request.getIntExtra(NativeProtocol.EXTRA_PROTOCOL_VERSION, 0))
            .putExtra(NativeProtocol.EXTRA_PROTOCOL_BRIDGE_ARGS, request.getBundleExtra(NativeProtocol.EXTRA_PROTOCOL_BRIDGE_ARGS))
            .putExtra(NativeProtocol.EXTRA_PROTOCOL_METHOD_RESULTS, bundleOf(NativeProtocol.RESULT_ARGS_DIALOG_COMPLETION_GESTURE_KEY to gesture))
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
        return request
    }
}
