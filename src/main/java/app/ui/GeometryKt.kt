/*
 * Extension helpers for Sceneform vectors; offsetY changes the receiver itself and returns it.
 */
package app.ui

import com.google.ar.sceneform.math.Vector3

fun Vector3.distanceTo(to: Vector3) = Vector3.subtract(this, to).length()

fun Vector3.offsetY(value: Float) = apply { y += value }
