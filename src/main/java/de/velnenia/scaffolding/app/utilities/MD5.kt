package de.velnenia.scaffolding.app.utilities

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun String.toMd5(): String {
    try {
        val messageDigest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray encodes as UTF-8.
        val messageDigestBytes = messageDigest.digest(this.toByteArray())

        val hexString = StringBuffer()

        for (aMessageDigestByte in messageDigestBytes) {
            // 0x100 keeps a leading zero so that two hex digits remain after the substring
            val h = Integer.toHexString(aMessageDigestByte.toInt() and 0xFF or 0x100)

            // A byte 0x0A gives 0x10A, then "10a", then "0a". The full result is always 32
            // lowercase hex characters.
            hexString.append(h.substring(1, 3))
        }

        return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        // MessageDigest requires every Java platform to support MD5.
        throw RuntimeException(e)
    }

}
