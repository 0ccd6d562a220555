// Stand-in for io.realm.RealmModel of Realm Java (io.realm:realm-android-library), whose runtime needs
// Android's native library: the marker interface of the model classes.
package io.realm;

public interface RealmModel {
}
