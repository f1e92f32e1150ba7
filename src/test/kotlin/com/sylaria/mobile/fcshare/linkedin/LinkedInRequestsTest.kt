/*
 * Serializes LinkedIn's register-upload requests with the converter that the API's Retrofit
 * instance uses, and compares the JSON with the expected body. Parsing both sides with Gson
 * compares structure, so key order and whitespace do not matter, but array order does.
 */
package com.sylaria.mobile.fcshare.linkedin

import com.google.gson.JsonParser
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInApi
import com.sylaria.mobile.fcshare.linkedin.api.request.LinkedInImageUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.LinkedInVideoUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.RegisterImageUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.RegisterVideoUploadRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkedInRequestsTest {

    /**
     * T is reified so that T::class.java selects the converter for the request's type. The body is
     * written to an okio buffer and read back as UTF-8, as it would be sent.
     */
    private inline fun <reified T> json(body: T): String {
        val converter = LinkedInApi.converterFactory
            .requestBodyConverter(T::class.java, emptyArray(), emptyArray(), LinkedInApi.retrofit)!!
        @Suppress("UNCHECKED_CAST")
        return Buffer().also { (converter as retrofit2.Converter<T, okhttp3.RequestBody>).convert(body)!!.writeTo(it) }.readUtf8()
    }

    @Test
    fun `J17 register-upload requests as the server reads them carry the recipe and the owner relationship`() {
        // userUrn turns user id "42" into "urn:li:person:42".
        val owner = LinkedInUserData("tok", "42").userUrn()
        val relationship = """"serviceRelationships":[{"identifier":"urn:li:userGeneratedContent","relationshipType":"OWNER"}]"""
        assertEquals(
            JsonParser.parseString("""{"registerUploadRequest":{"owner":"urn:li:person:42","recipes":["urn:li:digitalmediaRecipe:feedshare-image"],""" +
                """$relationship,"supportedUploadMechanism":["SYNCHRONOUS_UPLOAD"]}}"""),
            JsonParser.parseString(json(LinkedInImageUploadRequest(RegisterImageUploadRequest(owner)))))
        // The video request asks for the video recipe and, unlike the image request, names no
        // upload mechanism.
        assertEquals(
            JsonParser.parseString("""{"registerUploadRequest":{"owner":"urn:li:person:42","recipes":["urn:li:digitalmediaRecipe:feedshare-video"],$relationship}}"""),
            JsonParser.parseString(json(LinkedInVideoUploadRequest(RegisterVideoUploadRequest(owner)))))
    }
}
