/*
 * Maps named error cases to numeric codes, mixing HTTP statuses (401, 426) with larger application
 * codes.
 */
package com.lanvinix.android.model.api.support

enum class ErrorCode(val code: Int) {

    USER_ALREADY_EXIST(9002),

    INVALID_VERIFY_CODE(9007),

    UNAUTHORIZED(401),

    SEARCH_CANNOT_BE_PERFORMED(13001),

    UPDATE_NEEDED(426),

    USER_SMS_FOR_PHONE_LIMIT_EXCEED(9008),

    USER_SMS_FOR_IP_LIMIT_EXCEED(9012)
}
