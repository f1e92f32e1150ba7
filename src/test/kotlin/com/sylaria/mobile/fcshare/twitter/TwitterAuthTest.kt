/*
 * Checks the OAuth 1.0a Authorization header that TwitterAuthInterceptor adds by recomputing the
 * HMAC-SHA1 signature from the header's own nonce and timestamp. The interceptor gets fixed
 * consumer credentials and, per test, a user token or none. One test signs a tweet with query and
 * form parameters; the other signs a request-token call whose callback arrives in a request
 * header.
 */
package com.sylaria.mobile.fcshare.twitter

import com.sylaria.mobile.fcshare.twitter.api.AccessProvider
import com.sylaria.mobile.fcshare.twitter.api.ConsumerProvider
import com.sylaria.mobile.fcshare.twitter.api.TwitterAuthInterceptor
import java.net.URLEncoder
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TwitterAuthTest {

    /**
     * The consumer pair is always ("ck", "cs"), and a null access pair gives the interceptor no
     * user token.
     */
    private fun interceptor(access: Pair<String, String>?) = TwitterAuthInterceptor(
        object : ConsumerProvider { override fun provideConsumer() = "ck" to "cs" },
        object : AccessProvider { override fun provideAccess() = access },
    )

    /**
     * URLEncoder form-encodes, so a space would become '+'.
     */
    private fun String.pct(): String = URLEncoder.encode(this, "UTF-8")

    /** Authorization's parameters, values as sent (already percent-encoded). */
    private fun oauthParams(header: String): Map<String, String> =
        header.removePrefix("OAuth ").split(", ").associate {
            // limit = 2 keeps any '=' that appears inside a value.
            val (key, value) = it.split("=", limit = 2)
            key to value.removeSurrounding("\"")
        }

    /** OAuth 1.0a: HMAC-SHA1 over METHOD&url&sorted params, keyed consumerSecret&tokenSecret. */
    private fun expectedSignature(method: String, url: String, params: Map<String, String>, key: String): String {
        // The pairs are joined as given, already encoded; only the whole list is encoded once more
        // inside the base string.
        val list = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        // For the tweet, the base begins
        // "POST&https%3A%2F%2Fapi.twitter.com%2F1.1%2Fstatuses%2Fupdate.json&".
        val base = "$method&${url.pct()}&${list.pct()}"
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }
        // The result is encoded again because the header carries the signature percent-encoded.
        return Base64.getEncoder().encodeToString(mac.doFinal(base.toByteArray())).pct()
    }

    @Test
    fun `J18 a tweet is signed with the user token over its query and form parameters`() {
        val request = Request.Builder()
            .url("https://api.twitter.com/1.1/statuses/update.json?status=Hello%20Ladies&media_ids=1,2")
            .post("lang=en".toRequestBody())
            .build()
        val header = interceptor("tk" to "ts").signRequest(request).header("Authorization")!!
        val params = oauthParams(header)

        // associate keeps header order, so this also checks that the parameters are written sorted
        // by name.
        assertEquals(
            listOf("oauth_consumer_key", "oauth_nonce", "oauth_signature", "oauth_signature_method",
                "oauth_timestamp", "oauth_token", "oauth_version"),
            params.keys.toList())
        assertEquals(listOf("ck", "HMAC-SHA1", "tk", "1.0"),
            listOf(params["oauth_consumer_key"], params["oauth_signature_method"], params["oauth_token"], params["oauth_version"]))
        // The signature covers the header's oauth parameters plus the query and form parameters,
        // each encoded, so the comma in media_ids becomes %2C.
        val signed = params - "oauth_signature" +
            mapOf("status" to "Hello%20Ladies", "media_ids" to "1%2C2", "lang" to "en")
        // The signing key is the consumer secret, '&', then the token secret: "cs&ts".
        assertEquals(
            expectedSignature("POST", "https://api.twitter.com/1.1/statuses/update.json", signed, "cs&ts"),
            params["oauth_signature"])
    }

    @Test
    fun `J18 the request token call moves its callback into the signed header, without a token`() {
        val request = Request.Builder()
            .url("https://api.twitter.com/oauth/request_token")
            .header("oauth_callback", "twitterauth://")
            .post(ByteArray(0).toRequestBody())
            .build()
        val signedRequest = interceptor(null).signRequest(request)
        val params = oauthParams(signedRequest.header("Authorization")!!)

        assertNull(signedRequest.header("oauth_callback"))
        assertNull(params["oauth_token"])
        // The callback leaves the request's headers and appears, encoded, among the signed oauth
        // parameters.
        assertEquals("twitterauth%3A%2F%2F", params["oauth_callback"])
        // With no token, the key is the consumer secret followed by a bare '&', and only the
        // header's own parameters are signed.
        assertEquals(
            expectedSignature("POST", "https://api.twitter.com/oauth/request_token", params - "oauth_signature", "cs&"),
            params["oauth_signature"])
    }
}
