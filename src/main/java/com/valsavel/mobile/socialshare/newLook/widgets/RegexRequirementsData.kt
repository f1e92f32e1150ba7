/*
 * Groups an ordered list of requirements into one value that compares by content.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

data class RegexRequirementsData (
    val requirements: List<RegexRequirement>
)
