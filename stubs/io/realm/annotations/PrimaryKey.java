// Stand-in for io.realm.annotations.PrimaryKey of Realm Java: marks the field whose value identifies an
// object; storing an object with the same key replaces the stored one.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
