/*
 * Frees a Filament texture through destroyTexture on the shared Sceneform engine.
 */
package render.texture

import com.google.android.filament.Texture
import com.google.ar.sceneform.rendering.EngineInstance

fun Texture.destroy() {
    EngineInstance.getEngine().filamentEngine.destroyTexture(this)
}
