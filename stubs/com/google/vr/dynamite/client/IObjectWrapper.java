// Stand-in for com.google.vr.dynamite.client.IObjectWrapper (GVR dynamite client, not served): the
// binder interface that wraps an object handed across the dynamite loader. No members of its own.
package com.google.vr.dynamite.client;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
