/*
 * Wraps the outcome of a data request as a status with optional data and throwable, built only
 * through the companion factories. Error results may still carry data. getErrorResponse turns an
 * HTTP error body into a typed ErrorResponse.
 */
package com.lanvinix.android.model.support

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lanvinix.android.model.api.error.ErrorResponse
import retrofit2.HttpException

/**
 * The private constructor ties status to contents: SUCCESS comes only from success(), and LOADING
 * never carries data or a throwable.
 */
class DataResult<out T> private constructor(val responseStatus: ResponseStatus, val data: T?, val throwable: Throwable?) {
    companion object {
        fun <T> success(data: T): DataResult<T> {
            return DataResult(ResponseStatus.SUCCESS, data, null)
        }

        fun <T> error(data: T?, throwable: Throwable): DataResult<T> {
            return DataResult(ResponseStatus.ERROR, data, throwable)
        }

        fun <T> error(throwable: Throwable): DataResult<T> {
            return DataResult(ResponseStatus.ERROR, null, throwable)
        }

        /**
         * An error with neither data nor cause, for which getErrorResponse returns null.
         */
        fun <T> error(): DataResult<T> {
            return DataResult(ResponseStatus.ERROR, null, null)
        }

        fun <T> loading(): DataResult<T> {
            return DataResult(ResponseStatus.LOADING, null, null)
        }
    }

    /**
     * Reified so the TypeToken keeps E at runtime. Returns null when throwable is not an
     * HttpException, when the body is missing or empty, or when the JSON does not parse.
     */
    inline fun <reified E> getErrorResponse(): ErrorResponse<E>? {
        var response: ErrorResponse<E>? = null

        if (throwable is HttpException) {
            val gson = Gson()
            val type = object : TypeToken<ErrorResponse<E>>() {}.type

            // string() reads the error body to its end, and OkHttp lets a response body be
            // consumed only once.
            val body: String? = (throwable.response()!!.errorBody()?.string())

            if (body?.isNotEmpty() == true) {
                response = try { gson.fromJson(body, type) } catch (e: JsonSyntaxException) { null }
            }
        }

        return response
    }
}
