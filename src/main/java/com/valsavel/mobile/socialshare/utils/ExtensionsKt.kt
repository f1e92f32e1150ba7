/*
 * Threads a Result (failure on the left, value on the right) through Single and Flowable chains,
 * so each step runs only on the matching side and stream errors become Failure values. Network
 * calls go through defered, which checks connectivity when subscribed, and then handleResponse
 * maps the HTTP code to a Result. tryDefer turns exceptions thrown while building a Single into an
 * UNKNOWN failure.
 */
package com.valsavel.mobile.socialshare.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.functional.toEither
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.net.HttpURLConnection

import retrofit2.Response

fun Throwable.createFailure(type: FailureType = FailureType.UNKNOWN) =
    Failure.create(type, this)

inline fun <T, R> Single<Result<T>>.flatMapResult(crossinline f: (T) -> Single<Result<R>>): Single<Result<R>> =
    flatMap { either ->
        either.mapResultSingle { f(it) }
    }

inline fun <T> Single<Result<T>>.flatMapFailure(crossinline f: (Failure) -> Single<Result<T>>): Single<Result<T>> =
    flatMap { either ->
        either.mapFailureSingle { f(it) }
    }

fun <T, R> Single<Result<T>>.flatMapBoth(
    r: (T) -> Single<Result<R>>,
    f: (Failure) -> Single<Result<R>>
): Single<Result<R>> = flatMap { either ->
    either.mapSingle(f, r)
}

fun <T, R> Flowable<Result<T>>.flatMapBoth(
    r: (T) -> Flowable<Result<R>>,
    f: (Failure) -> Flowable<Result<R>>
): Flowable<Result<R>> = flatMap { either ->
    either.mapFlowable(f, r)
}

internal fun <T> Single<Result<T>>.doOnResult(f: (T) -> Unit) : Single<Result<T>> =
    doOnSuccess { either -> either.applyResult(f) }

inline fun <T, R> Single<Result<T>>.mapResult(crossinline f: (T) -> R) : Single<Result<R>> =
    map { either -> either.mapResult { f(it) } }

inline fun <T, R> Flowable<Result<T>>.mapResult(crossinline f: (T) -> R) : Flowable<Result<R>> =
    map { either -> either.mapResult { f(it) } }


/**
 * Stream errors also reach onFailure, wrapped as UNKNOWN, so callers handle Result failures and Rx
 * errors in one place.
 */
inline fun <T> Single<Result<T>>.subscribeBoth(
    crossinline onSucces: (T) -> Unit,
    crossinline onFailure: (Failure) -> Unit
): Disposable = subscribe(
    { result ->
        result.apply({ onFailure(it) }, { onSucces(it) })
    },
    { onFailure.invoke(Failure.Companion.create(FailureType.UNKNOWN, it)) })

inline fun <T> Flowable<Result<T>>.subscribeBoth(
    crossinline onSucces: (T) -> Unit,
    crossinline onFailure: (Failure) -> Unit
): Disposable = subscribe(
    { result ->
        result.apply({ onFailure(it) }, { onSucces(it) })
    },
    { onFailure.invoke(Failure.Companion.create(FailureType.UNKNOWN, it)) })

inline fun <T> NetworkHandler.defered(
    single: Single<Response<T>>,
    crossinline responseHandler : (Response<T>) -> Result<T> = {
        it.handleResponse()
    }
): Single<Result<T>> {
    // Deferring runs the connectivity check on every subscription, not once at build time; when
    // offline, the request Single is never subscribed.
    return Single.defer {
        if(notConnected()) Single.just(Result.left(Failure.Companion.create(FailureType.NETWORK_EXCEPTION)))
        else single.map { responseHandler(it) }
    }
}

fun <T> Response<T>.handleResponse(): Result<T> =
    when (code()) {
        // A 200 with a null body counts as a server failure, not a success.
        HttpURLConnection.HTTP_OK -> body()?.let { Result.right(it) } ?: FailureType.SERVER_EXCEPTION.toEither()
        HttpURLConnection.HTTP_CREATED -> body()?.let { Result.right(it) } ?: FailureType.SERVER_EXCEPTION.toEither()
        // 401 maps to an authentication failure. Every other code, including other 2xx codes, maps
        // to a server failure.
        HttpURLConnection.HTTP_UNAUTHORIZED -> FailureType.AUTHENTICATION_EXCEPTION.toEither()
        else -> FailureType.SERVER_EXCEPTION.toEither()
    }

fun <T> tryDefer(f: () -> Single<Result<T>>): Single<Result<T>> =
    Single.defer {
        // Only exceptions thrown while f builds the Single are caught; errors the Single emits
        // later pass through unchanged.
        try {
            f()
        } catch (e: Exception){
            Single.just(FailureType.UNKNOWN.toEither<T>(e))
        }
    }

/**
 * Returns null both when nothing matches and when several elements match; for example, [1,2,3]
 * with it > 1 gives null.
 */
inline fun <T> Iterable<T>.exactlyOne(predicate: (T) -> Boolean) : T? =
    this.filter(predicate).singleOrNull()

/**
 * Html.fromHtml(String) is deprecated from API 24, so newer devices use the legacy-mode overload
 * instead.
 */
@Suppress("DEPRECATION")
fun String.toHtmlSpan(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else Html.fromHtml(this)
