/*
 * Formats LinkedInUserData into a bearer-token string and a person URN.
 */
@file:JvmName("LinkedInDataKt")

package com.sylaria.mobile.fcshare.linkedin

fun LinkedInUserData.accessToken(): String = "Bearer $token"
/**
 * For example, a linkedInUserId of abc gives urn:li:person:abc.
 */
fun LinkedInUserData.userUrn(): String = "urn:li:person:${linkedInUserId}"
