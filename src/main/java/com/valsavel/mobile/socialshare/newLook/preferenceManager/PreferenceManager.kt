/*
 * Reads and writes app settings and account credentials in one private SharedPreferences file
 * named by PREFERENCE_NAME. Each setter opens an editor, puts one or more values and commits
 * synchronously. Each getter reads straight from the same file with a fixed default, so values
 * persist across restarts. The class is a Singleton injected with a Context, and the file is
 * opened only on first use. The generic save and get methods take any key, while the named ones
 * pair with the key constants in the companion object.
 */
package com.valsavel.mobile.socialshare.newLook.preferenceManager

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceManager @Inject constructor(private val appContext: Context) {

    /**
     * Opened lazily, so constructing the manager does no disk work; the first getter or setter
     * call loads the file.
     */
    private val sharedPreferences by lazy {
        appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true, so the clipboard sheet shows until setShouldShowClipboardSheet(false) has
     * been stored.
     */
    fun shouldShowClipboardSheet() =
        sharedPreferences.getBoolean(KEY_SHOULD_SHOW_CLIPBOARD_SHEET, true)

    fun setShouldShowClipboardSheet(show: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_SHOULD_SHOW_CLIPBOARD_SHEET, show)
        // commit writes synchronously on the calling thread, and its success flag is ignored here.
        editor.commit()
    }

    fun saveActiveUser(userId: String, email: String, accessToken: String, refreshToken: String) {
        sharedPreferences.let { sharedPrefs ->
            val editor = sharedPrefs.edit()
            editor.putString(KEY_USER_ID, userId)
            editor.putString(KEY_USER_EMAIL, email)
            editor.putString(KEY_ACCESS_TOKEN, accessToken)
            editor.putString(KEY_REFRESH_TOKEN, refreshToken)
            editor.commit()
        }
    }

    /**
     * Same as saveActiveUser but leaves KEY_USER_EMAIL untouched, so any email stored earlier
     * remains and getUserEmail keeps returning it.
     */
    fun saveUserInfo(userId: String, accessToken: String, refreshToken: String) {
        sharedPreferences.let { sharedPrefs ->
            val editor = sharedPrefs.edit()
            editor.putString(KEY_USER_ID, userId)
            editor.putString(KEY_ACCESS_TOKEN, accessToken)
            editor.putString(KEY_REFRESH_TOKEN, refreshToken)
            editor.commit()
        }
    }

	fun saveLinkedInUserInfo(token: String?, linkedInUserId: String?) {
        sharedPreferences.let { sharedPrefs ->
            val editor = sharedPrefs.edit()
            editor.putString(KEY_LINKED_IN_ACCESS_TOKEN, token)
            editor.putString(KEY_LINKED_IN_USER_ID, linkedInUserId)
            editor.commit()
        }
    }

    fun clearLinkedInUserInfo() {
        sharedPreferences.let {
            val editor = it.edit()
            // Putting null for a key removes it, so the LinkedIn getters fall back to their null
            // default.
            editor.putString(KEY_LINKED_IN_ACCESS_TOKEN, null)
            editor.putString(KEY_LINKED_IN_USER_ID, null)
            editor.commit()
        }
    }

    /**
     * A null argument removes its key rather than storing a value.
     */
    fun saveTwitterUserInfo(userId: String?, userName: String?, accessToken: String?, accessSecret: String?) {
        sharedPreferences.let { sharedPrefs ->
            val editor = sharedPrefs.edit()
            editor.putString(KEY_TWITTER_USER_ID, userId)
            editor.putString(KEY_TWITTER_USER_NAME, userName)
            editor.putString(KEY_TWITTER_ACCESS_TOKEN, accessToken)
            editor.putString(KEY_TWITTER_ACCESS_SECRET, accessSecret)
            editor.commit()
        }
    }

    fun clearTwitterUserInfo() {
        sharedPreferences.let {
            val editor = it.edit()
            editor.putString(KEY_TWITTER_USER_ID, null)
            editor.putString(KEY_TWITTER_USER_NAME, null)
            editor.putString(KEY_TWITTER_ACCESS_TOKEN, null)
            editor.putString(KEY_TWITTER_ACCESS_SECRET, null)
            editor.commit()
        }
    }

    fun saveMaintenanceStartDate(from: String?) {
        saveString(KEY_MAINTENANCE_FROM, from)
    }

    fun clearMaintenanceStartDate() {
        sharedPreferences.let {
            val editor = it.edit()
            // Stores an empty string instead of removing the key; because getMaintenanceStartDate
            // also defaults to an empty string, a cleared date and a never-saved one read the
            // same.
            editor.putString(KEY_MAINTENANCE_FROM, "")
            editor.commit()
        }
    }

    fun getUserId(): String? {
        return sharedPreferences.getString(KEY_USER_ID, null)
    }

    fun getAccessToken(): String? {
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, null)
    }

    fun getUserEmail(): String? {
        return sharedPreferences.getString(KEY_USER_EMAIL, null)
    }

    fun getLinkedInAccessToken(): String? {
        return sharedPreferences.getString(KEY_LINKED_IN_ACCESS_TOKEN, null)
    }

    fun getLinkedInUserId(): String? {
        return sharedPreferences.getString(KEY_LINKED_IN_USER_ID, null)
    }

    fun getTwitterAccessToken(): String? {
        return sharedPreferences.getString(KEY_TWITTER_ACCESS_TOKEN, null)
    }

    fun getTwitterAccessSecret(): String? {
        return sharedPreferences.getString(KEY_TWITTER_ACCESS_SECRET, null)
    }

    fun getTwitterUserId(): String? {
        return sharedPreferences.getString(KEY_TWITTER_USER_ID, null)
    }

    fun getTwitterUserName(): String? {
        return sharedPreferences.getString(KEY_TWITTER_USER_NAME, null)
    }

    /**
     * Returns -1 when the key is absent.
     */
    fun getActiveAccountId(): Int {
        return sharedPreferences.getInt(KEY_ACTIVE_ACCOUNT_ID, -1)
    }

    fun getMaintenanceStartDate(): String? {
        return getString(KEY_MAINTENANCE_FROM, "")
    }

    /**
     * A null value removes the key, so saveMaintenanceStartDate(null) removes the entry, while
     * clearMaintenanceStartDate stores an empty string instead.
     */
    fun saveString(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun saveBoolean(key: String, value: Boolean) {
        sharedPreferences.let {
            val editor = it.edit()
            editor.putBoolean(key, value)
            editor.commit()
        }
    }

    fun getBoolean(key: String, value: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, value)
    }

    fun saveLong(key: String, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun getLong(key: String, value: Long): Long {
        return sharedPreferences.getLong(key, value)
    }

    /**
     * Removes every key in the file, including the user and social tokens and the clipboard flag,
     * so shouldShowClipboardSheet returns to true.
     */
    fun clear() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.commit()
    }

    /**
     * These keys are the raw preference names on disk; renaming one leaves previously saved values
     * unreadable under the new name.
     */
    companion object {
        const val PREFERENCE_NAME = "settings"
        const val KEY_SHOULD_SHOW_CLIPBOARD_SHEET = "SHOULD_SHOW_DIALOG"
        const val KEY_USER_ID = "user_id"
        const val KEY_USER_EMAIL = "user_email"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_MAINTENANCE_FROM = "in_maintenance_from"
        const val KEY_LINKED_IN_ACCESS_TOKEN = "linked_in_access_token"
        const val KEY_LINKED_IN_USER_ID = "linked_in_user_id"
        const val KEY_TWITTER_USER_ID = "twitter_user_id"
        const val KEY_TWITTER_USER_NAME = "twitter_user_name"
        const val KEY_TWITTER_ACCESS_TOKEN = "twitter_access_token"
        const val KEY_TWITTER_ACCESS_SECRET = "twitter_access_secret"
        const val KEY_ACTIVE_ACCOUNT_ID = "active_account_id"
    }
}
