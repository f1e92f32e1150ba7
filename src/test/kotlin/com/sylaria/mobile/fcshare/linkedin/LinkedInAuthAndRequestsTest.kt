package com.sylaria.mobile.fcshare.linkedin

import android.app.Application
import android.net.Uri
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInApi
import com.sylaria.mobile.fcshare.linkedin.api.request.LinkedInImageUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.RegisterImageUploadRequest
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareContent
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareContentPackage
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareMedia
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareMediaCategory
import com.sylaria.mobile.fcshare.linkedin.api.request.TextElement
import com.sylaria.mobile.fcshare.linkedin.api.request.UgcPostRequest
import com.sylaria.mobile.fcshare.linkedin.ui.mapper.AuthCodeMapper
import com.sylaria.mobile.fcshare.linkedin.ui.mapper.AuthUriMapper
import com.sylaria.mobile.fcshare.linkedin.ui.model.LinkedInLogin
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkedInAuthAndRequestsTest {

    @Test
    fun `J17 the authorization URL asks for a code and the redirect gives the code or the kind of refusal`() {
        assertEquals(
            "https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=cid" +
                "&redirect_uri=https%3A%2F%2Fcb.example%2Flinkedin&scope=r_liteprofile%20w_member_social&",
            AuthUriMapper().transform("cid", "https://cb.example/linkedin"))

        val redirects = listOf(
            "?code=XYZ&error=user_cancelled_login",
            "?error=user_cancelled_login",
            "?error=user_cancelled_authorize",
            "?error=server_error",
            "",
        ).map { AuthCodeMapper().transform(Uri.parse("https://cb.example/linkedin$it")) }
        assertEquals(
            listOf(
                LinkedInLogin.Code("XYZ"),
                LinkedInLogin.Error(LinkedInErrors.USER_CANCELED_LOGIN),
                LinkedInLogin.Error(LinkedInErrors.USER_CANCELED_AUTH),
                LinkedInLogin.Error(LinkedInErrors.UNKNOWN),
                LinkedInLogin.Error(LinkedInErrors.UNKNOWN),
            ),
            redirects)
    }

    private inline fun <reified T> json(body: T): String {
        val converter = LinkedInApi.converterFactory
            .requestBodyConverter(T::class.java, emptyArray(), emptyArray(), LinkedInApi.retrofit)!!
        @Suppress("UNCHECKED_CAST")
        return Buffer().also { (converter as retrofit2.Converter<T, okhttp3.RequestBody>).convert(body)!!.writeTo(it) }.readUtf8()
    }

    @Test
    fun `J17 register upload and image post bodies carry LinkedIn's fixed fields`() {
        val user = LinkedInUserData("tok", "42")
        assertEquals(
            """{"registerUploadRequest":{"owner":"urn:li:person:42","recipes":["urn:li:digitalmediaRecipe:feedshare-image"],""" +
                """"serviceRelationships":[{"identifier":"urn:li:userGeneratedContent","relationshipType":"OWNER"}],""" +
                """"supportedUploadMechanism":["SYNCHRONOUS_UPLOAD"]}}""",
            json(LinkedInImageUploadRequest(RegisterImageUploadRequest(user.userUrn()))))
        assertEquals(
            """{"author":"urn:li:person:42","specificContent":{"com.linkedin.ugc.ShareContent":{"media":[""" +
                """{"status":"READY","media":"urn:li:digitalmediaAsset:A1","title":{"text":"cap","attributes":[]}}],""" +
                """"shareCommentary":{"text":"hi","attributes":[]},"shareMediaCategory":"IMAGE"}},""" +
                """"lifecycleState":"PUBLISHED","visibility":{"com.linkedin.ugc.MemberNetworkVisibility":"PUBLIC"}}""",
            json(UgcPostRequest(user.userUrn(), ShareContentPackage(ShareContent(
                media = listOf(ShareMedia.Image("urn:li:digitalmediaAsset:A1", TextElement("cap"))),
                shareCommentary = TextElement("hi"),
                shareMediaCategory = ShareMediaCategory.IMAGE)))))
        assertEquals("Bearer tok", user.accessToken())
    }
}
