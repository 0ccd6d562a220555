// Stand-in for com.google.android.filament.Engine (Filament, not served): the rendering engine that owns
// textures. There is no GPU renderer here; destroying frees nothing but is accepted.
package com.google.android.filament;

public class Engine {

    private boolean valid = true;

    private Engine() {
    }

    public static Engine create() {
        return new Engine();
    }

    public boolean isValid() {
        return valid;
    }

    public void destroyTexture(Texture texture) {
    }

    public void destroy() {
        valid = false;
    }
}
