/*
 * Checks how handleResponse turns Retrofit responses into a Result: a body on 200 or 201 is
 * returned, 401 becomes an authentication failure, and a null body or any other code becomes a
 * server failure.
 */
package com.valsavel.mobile.socialshare.utils

import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.Result
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class HandleResponseTest {

    /**
     * map takes the failure branch first and the success branch second, so each case reduces to
     * one comparable value.
     */
    private fun <T> Result<T>.outcome(): Any? = map({ it.failureType }, { it })

    @Test
    fun `200 and 201 with a body succeed, 401 fails authentication, an empty body or any other code is a server failure`() {
        assertEquals("ok", Response.success(200, "ok").handleResponse().outcome())
        assertEquals("ok", Response.success(201, "ok").handleResponse().outcome())
        assertEquals(FailureType.SERVER_EXCEPTION, Response.success<String>(200, null).handleResponse().outcome())
        // A null body fails even on a 2xx code such as 200 or 204.
        assertEquals(FailureType.SERVER_EXCEPTION, Response.success<String>(204, null).handleResponse().outcome())
        assertEquals(FailureType.AUTHENTICATION_EXCEPTION, Response.error<String>(401, "".toResponseBody()).handleResponse().outcome())
        assertEquals(FailureType.SERVER_EXCEPTION, Response.error<String>(500, "".toResponseBody()).handleResponse().outcome())
    }
}
