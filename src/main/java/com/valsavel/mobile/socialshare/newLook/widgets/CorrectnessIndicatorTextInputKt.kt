/*
 * Escapes regex metacharacters by putting a backslash before each one, so "a.b" becomes "a\.b".
 */
@file:JvmName("CorrectnessIndicatorTextInputKt")

package com.valsavel.mobile.socialshare.newLook.widgets

import java.util.regex.Pattern

fun String.escapeSpecialCharacters() : String {
  return Pattern.compile("[{}()\\[\\].+*?^\$\\\\|]").matcher(this).replaceAll("\\\\$0")
}
