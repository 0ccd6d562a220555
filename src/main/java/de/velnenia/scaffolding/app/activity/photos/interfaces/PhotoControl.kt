/*
 * Lets a photo view ask its host to take or pick photos.
 */
package de.velnenia.scaffolding.app.activity.photos.interfaces

/**
 * The host of a photo view: starts taking or picking photos.
 */
interface PhotoControl {

    fun takePictures()

    fun selectMultiplePhotos()
}
