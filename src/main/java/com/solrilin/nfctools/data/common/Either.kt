/*
 * Holds either a failure or a success value; callers test isSuccess or isFailure, read the
 * nullable fail or success value, or branch with either.
 */
package com.solrilin.nfctools.data.common

sealed class Either<out FailResult, out SuccessResult> {
    val isSuccess: Boolean get() = this is Success<*>
    val isFailure: Boolean get() = this is Fail<*>
    /**
     * Gives null for a Success, and also when the held failure value is itself null.
     */
    val fail: FailResult? get() = (this as? Fail<FailResult>)?.a
    val success: SuccessResult? get() = (this as? Success<SuccessResult>)?.b
    data class Fail<out L>(val a: L) : Either<L, Nothing>()
    data class Success<out R>(val b: R) : Either<Nothing, R>()

    fun <SuccessResult> success(b: SuccessResult) = Success(b)
    fun <FailResult> fail(a: FailResult) = Fail(a)

    fun either(
        failAction: (FailResult) -> Unit,
        successAction: (SuccessResult) -> Unit
    ) {
        /**
         * The when covers both sealed subclasses, so exactly one action runs.
         */
        when (this) {
            is Fail<FailResult> -> failAction(this.a)
            is Success<SuccessResult> -> successAction(this.b)
        }
    }
}
