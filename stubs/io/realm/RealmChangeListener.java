// Stand-in for io.realm.RealmChangeListener of Realm Java: called on the listener's Looper after a
// committed write transaction changed what it watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
