/*
 * Holds either a Failure (left) or a value (right) as two Optionals and lets callers branch on
 * whichever is set. The two factories are the only public way to build one, and each sets exactly
 * one side. Most methods use the left side when it is present and otherwise call get on the right.
 * The map variants turn the result into a plain value, a Single, a Flowable or another Result.
 */
package com.valsavel.mobile.socialshare.newLook.functional

import io.reactivex.Flowable
import io.reactivex.Single
import java8.util.Optional

class Result<R> {
    private lateinit var left: Optional<Failure>
    private lateinit var right: Optional<R>

    companion object {
        fun <R> left(value: Failure): Result<R> {
            return Result(Optional.of(value), Optional.empty())
        }

        fun <R> right(value: R): Result<R> {
            return Result(Optional.empty(), Optional.of(value))
        }
    }

    private constructor(left: Optional<Failure>, right: Optional<R>) {
        this.left = left
        this.right = right
    }

    fun <T> mapFlowable(
        lFunc: (Failure) -> Flowable<Result<T>>,
        rFunc: (R) -> Flowable<Result<T>>
    ): Flowable<Result<T>> {
        return left.map(lFunc).orElseGet { rFunc(right.get()) }
    }

    fun <T> mapSingle(
        lFunc: (Failure) -> Single<Result<T>>,
        rFunc: (R) -> Single<Result<T>>
    ): Single<Result<T>> {
        return left.map(lFunc)
            .orElseGet { rFunc(right.get()) }
    }

    /**
     * A failure is rewrapped as a failed Result of the new type inside Single.just, so only a
     * success reaches rFunc.
     */
    fun <T> mapResultSingle(
        rFunc: (R) -> Single<Result<T>>
    ): Single<Result<T>> {
        return left.map {
            Single.just(left<T>(it))
        }.orElseGet {
            right.map(rFunc).get()
        }
    }

    fun <T> map(lFunc: (Failure) -> T, rFunc: (R) -> T): T {
        return left.map(lFunc).orElseGet { right.map(rFunc).get() }
    }

    fun <T> mapResult(rFunc: (R) -> T): Result<T> {
        // A failure keeps its left side unchanged and its empty right side stays empty; a success
        // has only its value mapped.
        return Result(left, right.map(rFunc))
    }

    fun mapFailureSingle(
        lFunc: (Failure) -> Single<Result<R>>
    ): Single<Result<R>> {
        return left.map(lFunc).orElseGet {
            right.map {
                Single.just(right(it))
            }.get()
        }
    }

    fun foldResult(default: (Failure) -> R): R {
        return if (right.isPresent) right.get() else default(left.get())
    }


    fun apply(lFunc: (Failure) -> Unit, rFunc: (R) -> Unit) {
        left.ifPresent(lFunc)
        right.ifPresent(rFunc)
    }

    fun applyResult(rFunc: (R) -> Unit) {
        right.ifPresent(rFunc)
    }

    override fun toString(): String {
        return "Resoult(left=$left, right=$right)"
    }
}
