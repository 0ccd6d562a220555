// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException of Realm Java: an object was
// created with a primary key that is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
