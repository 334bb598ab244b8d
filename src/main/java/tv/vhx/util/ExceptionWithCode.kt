/*
 * Holds an integer code beside the exception message, so callers can tell failure kinds apart by
 * number without parsing the text.
 */
package tv.vhx.util

open class ExceptionWithCode : Exception {
    val code: Int

    constructor(code: Int, message: String): super(message) {
        this.code = code
    }

    constructor(code: Int, message: String, cause: Exception?): super(message, cause) {
        this.code = code
    }

    /**
     * Known code values one through nine; the code field is a plain Int, so the constructors
     * accept any other value too.
     */
    companion object {
        const val OAUTH_SIGN_IN_ERROR = 1
        const val OAUTH_SSO_ERROR = 2
        const val CUSTOMER_LOAD_ERROR = 3
        const val GET_PRODUCTS_ERROR = 4
        const val RECEIPT_ASSOCIATION_FAILED = 5
        const val USER_INFO_LOAD_FAILED_NO_OAUTH_TOKEN = 6
        const val GET_PRODUCTS_ERROR_MISSING_USER_ID = 7
        const val QA_FORCED_RECEIPT_FAILURE = 8
        const val ASSOCIATION_MISSING_RECEIPT_FAILURE = 9
    }
}
