package de.velnenia.scaffolding.app.utilities

import de.velnenia.scaffolding.app.VeroApp
import java.io.File

class Photos {
    companion object {
        /**
         * Shared across the whole process; every new image or video file replaces it.
         */
        private var lastCreatedFile: File? = null

        fun createTemporaryImageFile(): File {
            val file = File.createTempFile("IMG_", ".jpg", VeroApp.cacheDir)
            lastCreatedFile = file
            return file
        }

        fun createTemporaryVideoFile(): File {
            val file = File.createTempFile("VID_", ".mp4", VeroApp.cacheDir)
            lastCreatedFile = file
            return file
        }

        /**
         * Keeping still clears the reference if the file no longer exists; otherwise the file is
         * deleted and null is always returned.
         */
        fun getLastPhotoFile(keep: Boolean): File? {
            if (lastCreatedFile != null) {
                if (keep) {
                    if (!lastCreatedFile!!.exists()) {
                        lastCreatedFile = null
                    }
                } else {
                    lastCreatedFile!!.delete()
                    lastCreatedFile = null
                }
            }
            return lastCreatedFile
        }
    }
}
