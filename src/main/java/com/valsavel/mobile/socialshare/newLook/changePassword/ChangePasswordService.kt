/*
 * Retrofit API for the password flow. A PUT sends a ChangePasswordRequest and returns only the
 * HTTP response, with no body. A POST to a GraphQL endpoint fetches the password settings and
 * requirements of the current user.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword

import com.valsavel.mobile.socialshare.newLook.widgets.RegexRequirementsData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ChangePasswordService {

    @PUT("/api/v1/fast/user/change-password")
    fun changePassword(@Body request: ChangePasswordRequest): Single<Response<Void>>

    @POST("/api/v1/gql/graphql/general")
    fun providePasswordRequirements(
        @Query("query") query: String
    ): Single<Response<RegexRequirementsData>>

    companion object {
        // Passed as the query parameter of providePasswordRequirements. Of the result, the use
        // case keeps only the requirements field.
        const val PASSWORD_QURY =
            "query{password_settings_user_current{digits,length,uppercase,lowercase,, specialchars,requirements{name,value,regex,translation_key}}}"
    }
}
