// Stand-in for io.realm.RealmAsyncTask of Realm Java: the handle of an asynchronous transaction.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
