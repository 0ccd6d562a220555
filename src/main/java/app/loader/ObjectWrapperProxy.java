package app.loader;

import android.os.Binder;
import android.os.IBinder;
import com.google.vr.dynamite.client.IObjectWrapper;

/**
 * Adapter that exposes the IObjectWrapper interface on top of a Binder, identified by the
 * interface descriptor string.
 */
public class ObjectWrapperProxy extends Binder implements IObjectWrapper {
    public ObjectWrapperProxy() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Interface name handed to the superclass constructor. Being a static constant, it is already
     * set when the constructor runs super().
     */
    private static final String DESCRIPTOR = "com.google.vr.dynamite.client.IObjectWrapper";
}
