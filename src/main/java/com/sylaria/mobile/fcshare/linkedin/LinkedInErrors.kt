/*
 * Error categories for the LinkedIn flow, separating user cancellations from server, unknown and
 * internal failures.
 */
package com.sylaria.mobile.fcshare.linkedin

enum class LinkedInErrors {
    USER_CANCELED_LOGIN,
    USER_CANCELED_AUTH,
    SERVER_ERROR,
    UNKNOWN,
    INTERNAL
}
