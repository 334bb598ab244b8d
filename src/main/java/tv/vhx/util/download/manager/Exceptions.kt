/*
 * Groups the download manager's error types as nested exception classes, each built with either a
 * fixed message or one from the caller.
 */
package tv.vhx.util.download.manager

class Exceptions {
    class AuthenticationException : Exception("Action not allowed. The user needs to be authenticated.")
    class FileNotFoundException : Exception("The video download file was not found.")
    class ExtraDownloadFailedException(extraId: Long) : Exception("Could not get the download URL for extra of ID: " + extraId)
    class InvalidStateException(message: String) : Exception(message)
}
