package tv.vhx.api

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import tv.vhx.api.analytics.AnalyticsClient

/**
 * Encryption and Decryption
 */
object Obfuscator {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /**
     * A string that will be hashed into a 8/16/24/32 byte [KEY], for use as a starting point
     * when generating the [password].
     */
    private const val STRING_KEY = "o9aJjry4F4kPtYJuCjM9dpQHcDG"

    /**
     * [STRING_KEY] but in bytes and hashed to be 16/24/32 bytes long
     */
    internal val KEY: ByteArray by lazy {
        // SHA256 is shared with password. reset clears any earlier state, and the 32-byte digest
        // gives an AES-256 key.
        SHA256.reset()
        SHA256.digest(STRING_KEY.toByteArray(Charsets.UTF_8))
    }

    /**
     * KEY is lazy, so this is initialized before KEY is first read, even though it is declared
     * later.
     */
    private val SHA256: MessageDigest = MessageDigest.getInstance("SHA-256")

    private const val CRYPTO_SECRET = "Vq7Zbsrr4RuxbdYJwjJWtIf0pb3ddRVFtL+QgTC8t0q1/w0rhDVNBN2R3KQRR4oF"
    private val password: ByteArray by lazy {
        // The stored value is reversed before Base64 decoding and then decrypted with KEY. The
        // plaintext bytes are reversed again and hashed into a 32-byte password.
        val decoded = Base64.decode(CRYPTO_SECRET.reversed(), Base64.NO_WRAP)

        val decodedBytes = newCipher(KEY, Cipher.DECRYPT_MODE).doFinal(decoded)
        SHA256.reset()
        SHA256.digest(decodedBytes.reversedArray())
    }

    internal fun newCipher(key: ByteArray, opmode: Int): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)

        val keySpec = SecretKeySpec(key, "AES")

        // The IV is blockSize zero bytes in both modes, so no IV has to be stored beside the
        // ciphertext.
        val iv = ByteArray(cipher.blockSize)
        val ivParameterSpec = IvParameterSpec(iv)

        cipher.init(opmode, keySpec, ivParameterSpec)
        return cipher
    }

    /**
     * @param input is a byte array
     * @return the encrypted result as a byte array. Encryption is done using the library 'algorithm' and a dynamic [password]
     */
    private fun encrypt(input: ByteArray): ByteArray = newCipher(password, Cipher.ENCRYPT_MODE).doFinal(input)

    /**
     * @param input is a byte array
     * @return the decrypted result as a byte array. Decryption is done using the library 'algorithm'  and a dynamic [password]
     */
    @Throws
    fun decrypt(input: ByteArray): ByteArray = newCipher(password, Cipher.DECRYPT_MODE).doFinal(input)

    /**
     * Throws on malformed Base64, a wrong key or bad padding.
     */
    @Throws
    fun decrypt(input: String): ByteArray = decrypt(Base64.decode(input, Base64.NO_WRAP))

    /**
     * Failures are logged and return null. The output is NO_WRAP Base64 of the UTF-8 bytes.
     */
    fun strEncrypt(input: String): String? {
        val cipher = newCipher(password, Cipher.ENCRYPT_MODE)
        return try {
            val encryptedValue = cipher.doFinal(input.toByteArray())
            String(Base64.encode(encryptedValue, Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: Exception) {
            AnalyticsClient.logException(Exception("Encryption Failure", e))
            null
        }
    }

    /**
     * Bad Base64, a wrong key or bad padding is logged and returns null instead of throwing.
     */
    fun strDecrypt(input: String): String? {
        val cipher = newCipher(password, Cipher.DECRYPT_MODE)
        return try {
            val encryptedValue = Base64.decode(input, Base64.DEFAULT)
            val decryptedByte = cipher.doFinal(encryptedValue)
            String(decryptedByte, Charsets.UTF_8)
        } catch (e: Exception) {
            AnalyticsClient.logException(Exception("Decryption Failure", e))
            null
        }
    }
}
