/*
 * Gson deserializer that turns the server's password settings JSON into RegexRequirementsData. It
 * walks data.password_settings_user_current.requirements, reverses that array, and maps each entry
 * to a GenericRequirement. Each GenericRequirement holds a localised plural text and a Regex
 * compiled from the entry's slash-delimited pattern. translationMap picks a plurals resource for
 * each translation key and falls back to a default for unknown keys.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword

import android.content.res.Resources
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.widgets.RegexRequirement
import com.valsavel.mobile.socialshare.newLook.widgets.RegexRequirementsData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import javax.inject.Inject

class PasswordRequirementsDeserialiser @Inject constructor(
    private val resources: Resources
) : JsonDeserializer<RegexRequirementsData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RegexRequirementsData {
        // If any level of this path is missing, the result is null, which ends up as an empty
        // requirement list.
        val requirements =
            json?.asJsonObject
                ?.getAsJsonObject("data")
                ?.getAsJsonObject("password_settings_user_current")
                ?.getAsJsonArray("requirements")
        val mappedRequirements =
            requirements?.mapNotNull { it.asJsonObject }?.reversed()?.map {
                // Each entry must have translation_key, name, an integer value and regex.
                val key = it["translation_key"].asString
                val settingName = it["name"].asString
                val settingValue = it["value"].asInt
                val regex = getReqex((it["regex"].asString))
                val translation = getTranslation(key, settingValue, settingName)
                RegexRequirement.GenericRequirement(
                    translation,
                    regex
                )
            }
        return RegexRequirementsData(mappedRequirements.orEmpty())
    }


    // Drops the first and the last "/" of a "/pattern/" style expression
    private fun getReqex(regex: String) =
        regex.replaceFirst("/", "").reversed().replaceFirst("/", "").reversed().toRegex()

    /**
     * value selects the plural form and is also the first format argument, with name as the
     * second. For example, value 8 with the length key picks the length plural's form for 8 and
     * formats it with 8 and the name.
     */
    private fun getTranslation(key: String, value: Int, name: String) =
        resources.getQuantityString(
            getTranslationStringRes(key),
            value,
            value,
            name
        )

    /**
     * Keys not listed in translationMap fall back to password_requirement_fallback instead of
     * failing.
     */
    private fun getTranslationStringRes(key: String) =
        translationMap[key] ?: R.plurals.password_requirement_fallback

    companion object {
        private val translationMap = mapOf(
            "fa.global.password.requirement.length" to R.plurals.password_requirement_length,
            "fa.global.password.requirement.lowercase" to R.plurals.password_requirement_lowercase,
            "fa.global.password.requirement.uppercase" to R.plurals.password_requirement_uppercase,
            "fa.global.password.requirement.digits" to R.plurals.password_requirement_digits,
            "fa.global.password.requirement.specialchars" to R.plurals.password_requirement_specialchars,
        )
    }


}
