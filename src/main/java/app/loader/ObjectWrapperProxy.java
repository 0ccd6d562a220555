package app.loader;

import com.google.ar.core.dependencies.e_2;
import com.google.vr.dynamite.client.IObjectWrapper;

/**
 * Adapter that exposes the IObjectWrapper interface on top of e_2, identified by the interface
 * descriptor string.
 */
public class ObjectWrapperProxy extends e_2 implements IObjectWrapper {
    public ObjectWrapperProxy() {
        super(DESCRIPTOR);
    }

    /**
     * Interface name handed to the superclass constructor. Being a static constant, it is already
     * set when the constructor runs super().
     */
    private static final String DESCRIPTOR = "com.google.vr.dynamite.client.IObjectWrapper";
}
