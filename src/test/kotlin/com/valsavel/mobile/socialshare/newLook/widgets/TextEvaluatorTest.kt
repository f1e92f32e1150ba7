/*
 * A plain JUnit test of how TextEvaluator combines RegexRequirement rules into a pass fraction, a
 * first failure, a preview and a verdict, and how the password rules compare texts.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TextEvaluatorTest {

    @Test
    fun `J22 TextEvaluator and RegexRequirement rules`() {
        val evaluator = TextEvaluator()
        assertFalse("no requirements: nothing passes", evaluator.isCorrect("anything"))

        evaluator.requirements += RegexRequirement.GenericRequirement("At least 8 characters", "^.{8,}$".toRegex())
        evaluator.requirements += RegexRequirement.GenericRequirement("At least 1 digit", "[0-9]".toRegex())
        evaluator.requirements += RegexRequirement.PasswordRequired
        evaluator.requirements += RegexRequirement.PasswordMustNotMatch("old.pass9")
        // For "abc", two of the four rules pass, the required rule and the must-not-match rule,
        // giving 2 / 4 = 0.5.
        assertEquals(0.5f, evaluator.completeFraction("abc"))
        assertEquals("At least 8 characters", evaluator.getFirstFailure("abc"))
        // The preview lists only the two generic rules, keyed by their text.
        assertEquals(mapOf("At least 8 characters" to false, "At least 1 digit" to true), evaluator.getPreview("abc1"))
        assertTrue(evaluator.isCorrect("oldXpass9"))
        // "oldXpass9" passes but "old.pass9" fails, so the dot in the old password is not a
        // wildcard.
        assertFalse(evaluator.isCorrect("old.pass9"))
        assertEquals("Password must not match old password", evaluator.getFirstFailure("old.pass9"))

        // The compared texts are taken literally: regex characters in a password match only themselves.
        val mustMatch = RegexRequirement.PasswordMustMatch("a+b(1)")
        assertTrue(mustMatch.regex.containsMatchIn("a+b(1)"))
        assertFalse(mustMatch.regex.containsMatchIn("aab1"))
        assertFalse(mustMatch.regex.containsMatchIn("a+b(1)2"))
        val incorrect = RegexRequirement.IncorrectPassword("Wrong1!")
        // IncorrectPassword matches any text except the given one.
        assertFalse(incorrect.regex.containsMatchIn("Wrong1!"))
        assertTrue(incorrect.regex.containsMatchIn("Wrong1!x"))
        assertFalse(RegexRequirement.PasswordRequired.regex.containsMatchIn(""))
        assertTrue(mustMatch.isTemporory && incorrect.isTemporory && !RegexRequirement.PasswordRequired.isTemporory)
    }
}
