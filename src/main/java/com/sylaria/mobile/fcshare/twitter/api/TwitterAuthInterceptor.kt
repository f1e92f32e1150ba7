/*
 * Signs each outgoing request with an OAuth 1.0 HMAC-SHA1 Authorization header. signRequest reads
 * the consumer credentials and the optional user credentials from the two providers. It then puts
 * the oauth fields, the query parameters and any form-body fields into one key-sorted map. From
 * the method, the URL without its query and that map it builds a base string and signs it with the
 * consumer secret and the token secret.
 */
package com.sylaria.mobile.fcshare.twitter.api

import android.net.Uri
import com.google.common.net.UrlEscapers
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.time.Clock
import java.util.TreeMap
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.ByteString.Companion.toByteString

internal class TwitterAuthInterceptor(
    private val consumerProvider: ConsumerProvider,
    private val accessProvider: AccessProvider,
) : Interceptor {

    /**
     * Runs on every call made through the client, and the signed copy, not the original request,
     * goes on down the chain.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            signRequest(
                request = chain.request(),
            ),
        )
    }

    /**
     * Fresh random bytes give each request its own nonce, and the clock gives the oauth_timestamp.
     */
    private val random = SecureRandom()
    private val clock: Clock = Clock.systemUTC()
    /**
     * Guava's form escaper percent-encodes reserved characters and turns spaces into plus signs;
     * the local encode extension uses it throughout.
     */
    private val formEscaper = UrlEscapers.urlFormParameterEscaper()

    fun signRequest(request: Request): Request {
        val nonce = ByteArray(32).apply {
            random.nextBytes(this)
        }
            .toByteString()
            .base64()
            .replace("\\W", "")
        // OAuth wants whole seconds, so the milliseconds are divided down; for example, 12345678
        // ms becomes "12345".
        val timestamp = (clock.millis() / 1000).toString()
        val (consumerKey, consumerSecret) = consumerProvider.provideConsumer()
        // A null here means no user is set, so oauth_token is left out and the signing key ends
        // with a bare ampersand.
        val access = accessProvider.provideAccess()

        fun String.encode(): String = formEscaper.escape(this)

        val encodedConsumerKey = consumerKey.encode()
        val encodedToken = access?.first?.encode()
        // Sorted by key, as the signature base string requires
        val authHeaders = TreeMap<String, String>()
        // The caller passes the callback as a request header; it is escaped once here and removed
        // from the outgoing headers at the end.
        val callback = request.headers[AUTHENTICATION_CALLBACK]?.encode()

        if (callback != null) {
            authHeaders[AUTHENTICATION_CALLBACK.encode()] = callback
        }

        authHeaders[AUTHENTICATION_CONSUMER_KEY.encode()] = encodedConsumerKey.encode()
        authHeaders[AUTHENTICATION_NONCE.encode()] = nonce.encode()
        authHeaders[AUTHENTICATION_TIMESTAMP.encode()] = timestamp.encode()
        authHeaders[AUTHENTICATION_SIGNATURE_METHOD.encode()] = AUTHENTICATION_SIGNATURE_TYPE.encode()
        authHeaders[AUTHENTICATION_VERSION.encode()] = AUTHENTICATION_VERSION_VALUE.encode()
        if (encodedToken != null) {
            authHeaders[AUTHENTICATION_TOKEN.encode()] = encodedToken.encode()
        }

        val url = request.url
        // Every query parameter joins the signed set, and because the map is keyed by name, a
        // repeated name keeps only its last value. Uri.encode leaves !'()* unescaped, so these are
        // percent-encoded by hand.
        for (i in 0 until url.querySize) {
            val name = url.queryParameterName(i).encode()
            val value = Uri.encode(url.queryParameterValue(i))
                .replace("!", "%21")
                .replace("'", "%27")
                .replace("(", "%28")
                .replace(")", "%29")
                .replace("*", "%2A")

            authHeaders[name] = value
        }

        // Multipart bodies are not signed. Any other body is copied into a buffer and parsed as
        // name=value pairs split on '&'; for example, "a=1&b=2" adds a and b. A missing or empty
        // body adds nothing.
        if (request.body !is MultipartBody) {
            val requestBody = request.body
            val body = Buffer().apply {
                requestBody?.writeTo(this)
            }

            while (!body.exhausted()) {
                val key = run {
                    val keyEnd = body.indexOf('='.code.toByte())

                    // A trailing segment with no '=' aborts signing with an IllegalStateException.
                    check(keyEnd != -1L) { "Key with no value: " + body.readUtf8() }

                    body.readUtf8(keyEnd)
                }.encode()
                body.skip(1)
                val value = run {
                    val valueEnd = body.indexOf('&'.code.toByte())

                    if (valueEnd == -1L) body.readUtf8() else body.readUtf8(valueEnd).also {
                        body.skip(1)
                    }
                }

                authHeaders[key] = value.encode()
            }
        }

        val authHeaderList = buildString {
            authHeaders.entries.forEach { entry ->
                append("${entry.key}=${entry.value}&")
            }
        }.removeSuffix("&")
        // The base string is METHOD&encoded URL&encoded parameter list. The query is cut from the
        // URL because its parameters are already in the list.
        var baseString = "${request.method.uppercase()}&"
        val requestUrl = request.url.newBuilder().query(null).build()

        baseString += "${requestUrl.toString().encode()}&"
        baseString += authHeaderList.encode()

        // The key is the escaped consumer secret, then '&', then the escaped token secret when a
        // user is set.
        var oauthSignature = consumerSecret.encode() + "&"

        if (access != null) {
            oauthSignature += access.second.encode()
        }

        val signingKey = SecretKeySpec(oauthSignature.toByteArray(), "HmacSHA1")
        // If HMAC-SHA1 is not available or the key is rejected, the error is rethrown as an
        // unchecked IllegalStateException.
        val mac = try {
            javax.crypto.Mac.getInstance("HmacSHA1").apply {
                init(signingKey)
            }
        } catch (exception: NoSuchAlgorithmException) {
            throw IllegalStateException(exception)
        } catch (exception: InvalidKeyException) {
            throw IllegalStateException(exception)
        }
        val signatureBytes = mac.doFinal(baseString.toByteArray())
        val signatureBase64 = signatureBytes.toByteString().base64()
        // The callback is appended without escaping again, because it was already escaped when it
        // was read.
        val authHeaderValue = buildString {
            append("OAuth ")
            append("${AUTHENTICATION_CONSUMER_KEY.encode()}=")
                .append("\"${encodedConsumerKey.encode()}\", ")
            append("${AUTHENTICATION_NONCE.encode()}=")
                .append("\"${nonce.encode()}\", ")
            append("${AUTHENTICATION_SIGNATURE.encode()}=")
                .append("\"${signatureBase64.encode()}\", ")
            append("${AUTHENTICATION_SIGNATURE_METHOD.encode()}=")
                .append("\"${AUTHENTICATION_SIGNATURE_TYPE.encode()}\", ")
            append("${AUTHENTICATION_TIMESTAMP.encode()}=")
                .append("\"${timestamp.encode()}\", ")
            if (encodedToken != null) {
                append("${AUTHENTICATION_TOKEN.encode()}=")
                    .append("\"${encodedToken.encode()}\", ")
            }
            if (callback != null) {
                append("${AUTHENTICATION_CALLBACK.encode()}=")
                    .append("\"${callback}\", ")
            }
            append("${AUTHENTICATION_VERSION.encode()}=")
                .append("\"${AUTHENTICATION_VERSION_VALUE.encode()}\"")
        }

        // Removing the callback header leaves it only inside the Authorization value, where it was
        // signed.
        return request
            .newBuilder()
            .removeHeader(AUTHENTICATION_CALLBACK)
            .addHeader(AUTHENTICATION_HEADER, authHeaderValue)
            .build()
    }

    companion object {
        private const val AUTHENTICATION_HEADER = "Authorization"
        private const val AUTHENTICATION_CALLBACK = "oauth_callback"
        private const val AUTHENTICATION_TOKEN = "oauth_token"
        private const val AUTHENTICATION_CONSUMER_KEY = "oauth_consumer_key"
        private const val AUTHENTICATION_NONCE = "oauth_nonce"
        private const val AUTHENTICATION_SIGNATURE = "oauth_signature"
        private const val AUTHENTICATION_SIGNATURE_METHOD = "oauth_signature_method"
        private const val AUTHENTICATION_SIGNATURE_TYPE = "HMAC-SHA1"
        private const val AUTHENTICATION_TIMESTAMP = "oauth_timestamp"
        private const val AUTHENTICATION_VERSION = "oauth_version"
        private const val AUTHENTICATION_VERSION_VALUE = "1.0"
    }
}
