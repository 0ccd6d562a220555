/*
 * Sets the scene's indirect light and skybox from an environment, or clears both when it is null.
 */
package app.rendering

import com.google.android.filament.Scene
import com.gorisse.thomas.sceneform.environment.Environment

fun Scene.applyEnvironment(environment: Environment?) {
    if (indirectLight != environment?.indirectLight) {
        indirectLight = environment?.indirectLight
    }
    if (skybox != environment?.skybox) {
        skybox = environment?.skybox
    }
}
