package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.utilities.extensions.toPositiveInt

/**
 * Converts the given NFC tag id and returns it as a hexadecimal String
 */
fun nfcTagToHexString(id: ByteArray): String {
    // Each byte becomes exactly two lowercase hex digits; for example bytes 0x04, 0xAB give
    // "04ab". An empty id gives "".
    val sb = StringBuilder()
    id.forEach {
        val value = it.toPositiveInt()
        // Values below 16 get a leading zero so every byte keeps a fixed width.
        if (value < 0x10) sb.append('0')
        sb.append(Integer.toHexString(value))
    }
    return sb.toString()
}
