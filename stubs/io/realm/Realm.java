// Stand-in for io.realm.Realm of Realm Java (io.realm:realm-android-library), whose runtime needs Android's
// native library, which a JVM can't load. Keeps the model objects in memory (InMemoryStore), one store per
// configuration. As in Realm, an instance belongs to the thread that opened it and is counted: each
// getInstance on that thread returns it again and each close gives one back. Change notifications and the
// callbacks of asynchronous transactions are delivered on the instance's Looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.realm.exceptions.RealmException;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Realm implements Closeable {
    private static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    final InMemoryStore store;
    private final Thread thread;
    private final Looper looper;
    private final Handler handler;
    private int references = 1;
    private boolean closed;
    private boolean inTransaction;
    final List<RealmResults<?>> watchedResults = new CopyOnWriteArrayList<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration, InMemoryStore store) {
        this.configuration = configuration;
        this.store = store;
        this.thread = Thread.currentThread();
        this.looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
    }

    // ---- opening and closing ----

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static Context applicationContext() {
        return applicationContext;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN.get();
        // The cached instance is returned for any configuration with the same path, without
        // comparing the two configurations. Realm instead throws IllegalArgumentException when a
        // file that is already open is opened again with a configuration that differs.
        Realm realm = open.get(configuration.getPath());
        if (realm != null) {
            realm.references++;
            return realm;
        }
        InMemoryStore store = InMemoryStore.open(configuration);
        realm = new Realm(configuration, store);
        open.put(configuration.getPath(), realm);
        store.openRealms.add(realm);
        return realm;
    }

    /** The open instance of this thread for a store, if there is one. */
    static Realm openOnCurrentThread(InMemoryStore store) {
        Realm realm = OPEN.get().get(store.path);
        return realm != null && !realm.closed ? realm : null;
    }

    @Override
    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed) {
            return;
        }
        if (--references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        watchedResults.clear();
        OPEN.get().remove(configuration.getPath());
        store.openRealms.remove(this);
    }

    public boolean isClosed() {
        return closed;
    }

    public String getPath() {
        return configuration.getPath();
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    boolean hasLooper() {
        return looper != null;
    }

    // ---- transactions ----

    public boolean isInTransaction() {
        checkIfValid();
        return inTransaction;
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        if (!configuration.isAllowWritesOnUiThread() && looper != null && looper == Looper.getMainLooper()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        store.writeLock.lock();
        store.beginUndoLog();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        try {
            store.commit();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        try {
            store.rollBack();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        if (onSuccess == null) {
            throw new IllegalArgumentException("onSuccess callback can't be null");
        }
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        if (onError == null) {
            throw new IllegalArgumentException("onError callback can't be null");
        }
        return executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction on a background thread with its own instance; the callbacks come on this
     * instance's Looper, after the change notifications of the commit.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async transaction callbacks cannot be delivered on current thread.");
        }
        final RealmConfiguration config = configuration;
        final Handler callbackHandler = handler;
        final Future<?> future = ASYNC.submit(() -> {
            Throwable failure = null;
            Realm background = Realm.getInstance(config);
            try {
                background.beginTransaction();
                transaction.execute(background);
                if (background.isInTransaction()) {
                    background.commitTransaction();
                }
            } catch (Throwable e) {
                failure = e;
                if (!background.isClosed() && background.isInTransaction()) {
                    background.cancelTransaction();
                }
            } finally {
                background.close();
            }
            if (callbackHandler == null) {
                return;
            }
            final Throwable error = failure;
            callbackHandler.post(() -> {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new RealmException("Async transaction failed", error);
                }
            });
        });
        return new RealmAsyncTask() {
            private volatile boolean cancelled;

            @Override
            public void cancel() {
                cancelled = true;
                future.cancel(false);
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
    }

    // ---- change notifications ----

    /** Called by the store after a commit: the listeners of this instance run on its Looper. */
    void scheduleNotification() {
        if (handler == null) {
            return;
        }
        handler.post(this::deliverNotifications);
    }

    private void deliverNotifications() {
        if (closed) {
            return;
        }
        for (RealmResults<?> results : watchedResults) {
            results.notifyIfChanged();
        }
    }

    /** Brings this instance up to date: the store is shared, so only the pending change notifications run, now. */
    public void refresh() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
        deliverNotifications();
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Removes the listeners added to this Realm itself (those of results and objects stay). */
    public void removeAllChangeListeners() {
        // Only the validity check runs: no listener is removed. Realm removes every listener
        // registered on the instance itself.
        checkIfValid();
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return RealmQuery.of(this, clazz);
    }

    // ---- writing ----

    public void insert(RealmModel object) {
        checkWrite(object);
        store.copyIn(object, false, this, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfValid();
        checkInTransaction();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkWrite(object);
            store.copyIn(object, false, this, done);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite(object);
        store.copyIn(object, true, this, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValid();
        checkInTransaction();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkWrite(object);
            store.copyIn(object, true, this, done);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkWrite(object);
        return (E) store.copyIn(object, false, this, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealm(object));
        }
        return managed;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkWrite(object);
        checkHasPrimaryKey(object.getClass());
        return (E) store.copyIn(object, true, this, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkInTransaction();
        if (ModelClass.of(clazz).primaryKey != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return clazz.cast(store.add(ModelClass.of(clazz).newInstance(), this));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkInTransaction();
        ModelClass model = ModelClass.of(clazz);
        if (model.primaryKey == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined, use 'createObject(Class<E>)' instead.");
        }
        Object object = model.newInstance();
        Object key = primaryKeyValue;
        if (key instanceof Number) {
            Class<?> t = model.primaryKey.getType();
            Number n = (Number) key;
            key = (t == int.class || t == Integer.class) ? (Object) n.intValue()
                    : (t == long.class || t == Long.class) ? (Object) n.longValue()
                    : (t == short.class || t == Short.class) ? (Object) n.shortValue()
                    : (t == byte.class || t == Byte.class) ? (Object) n.byteValue() : key;
        }
        ModelClass.set(model.primaryKey, object, key);
        return clazz.cast(store.add(object, this));
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkIfValid();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        InMemoryStore.checkManagedAndValid(realmObject);
        return (E) InMemoryStore.copyOut(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkIfValid();
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            InMemoryStore.checkManagedAndValid(object);
            copies.add((E) InMemoryStore.copyOut(object, 0, maxDepth, done));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkInTransaction();
        store.removeAll(clazz);
    }

    public void deleteAll() {
        checkIfValid();
        checkInTransaction();
        for (Class<?> type : store.classes()) {
            store.removeAll(type);
        }
    }

    /** Writes a text listing of every stored object to a file that must not exist yet. */
    public void writeCopyTo(File destination) {
        checkIfValid();
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file must not exist");
        }
        // The file gets the UTF-8 text produced by store.dump(), not a Realm database file, so
        // Realm cannot open the result. Realm writes a compacted database copy that can be opened
        // later as a Realm.
        try (FileOutputStream out = new FileOutputStream(destination)) {
            out.write(store.dump().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RealmException("Could not write the copy to " + destination, e);
        }
    }

    private void checkWrite(RealmModel object) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (ModelClass.of(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    @Override
    public String toString() {
        return "Realm[" + getPath() + "]";
    }
}
