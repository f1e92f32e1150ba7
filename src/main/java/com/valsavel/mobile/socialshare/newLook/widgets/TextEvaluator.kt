/*
 * Scores text against an ordered list of regex requirements; a requirement passes when its regex
 * matches anywhere in the text.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import timber.log.Timber

class TextEvaluator {

    val requirements = mutableListOf<RegexRequirement>()

    fun isCorrect(text: String): Boolean {
        Timber.d("Get first failure: ${getFirstFailure(text)}")
        return completeFraction(text) == 1f
    }

    fun completeFraction(text: String): Float {
        // Example: 3 of 4 regexes matching gives 0.75; an empty list gives 0/0, NaN, so isCorrect
        // returns false.
        return requirements.filter { it.regex.containsMatchIn(text) }.size.toFloat() / requirements.size
    }

    fun getFirstFailure(text: String): String? {
        return requirements.firstOrNull { !it.regex.containsMatchIn(text) }?.requirementText
    }

    fun getPreview(text: String): Map<String, Boolean> {
        return requirements.filterIsInstance(RegexRequirement.GenericRequirement::class.java).mapNotNull {
            // A repeated requirementText keeps only the last entry.
            it.requirementText to it.regex.containsMatchIn(text)
        }.toMap()
    }
}
