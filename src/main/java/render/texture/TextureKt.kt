package render.texture

import com.google.android.filament.Texture
import engine.FilamentHolder

/**
 * Frees the texture through the shared engine; do not use it after this.
 */
fun Texture.destroy() {
    FilamentHolder.get().destroyTexture(this)
}
