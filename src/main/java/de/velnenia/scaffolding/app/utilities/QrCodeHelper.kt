/*
 * Maps a scanned QR code string to an entity id and type by looking up the QrCodeEntry in the
 * default Realm whose mappedTo field equals the string. extractFromString delegates to
 * resolveQrCode. That method returns an Extracted for employee, resource and project entries and
 * null in every other case. For an unknown code or a security box code it also shows a short toast
 * on the UI thread.
 */
package de.velnenia.scaffolding.app.utilities

import android.content.Context
import android.widget.Toast

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.QrCodeEntry
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull

import io.realm.Realm
import io.realm.kotlin.where

import org.jetbrains.anko.runOnUiThread

class QrCodeHelper {

    enum class Type {
        Employees, Resources, Projects
    }

    data class Extracted(
        val id: Long,
        val type: Type
    )

    companion object {
        private fun resolveQrCode(context: Context, qrCode: String): Extracted? {
            val qrCodeEntry = Realm.getDefaultInstance().use { realm ->
                realm.where<QrCodeEntry>().equalTo("mappedTo", qrCode).firstOrNull(realm)
            }
            if (qrCodeEntry == null) {
                context.runOnUiThread {
                    Toast.makeText(context, R.string.unknownQrCode, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                val idParts = qrCodeEntry.idParts
                when (idParts.type) {
                    QrCodeEntry.Type.Employees -> return Extracted(idParts.id, Type.Employees)
                    QrCodeEntry.Type.Resources -> return Extracted(idParts.id, Type.Resources)
                    QrCodeEntry.Type.Projects -> return Extracted(idParts.id, Type.Projects)
                    // Security box codes are known entries but still yield null, with their own
                    // message instead of the unknown-code one.
                    QrCodeEntry.Type.SecurityBoxes -> context.runOnUiThread {
                        Toast.makeText(context, R.string.securityBoxQrCodeNotSupported, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            // Reached for unknown codes and security boxes, so a null result means the user has
            // already been shown a toast.
            return null
        }

        fun extractFromString(qrCode: String, ctx: Context): Extracted? {
            return resolveQrCode(ctx, qrCode)
        }
    }

}
