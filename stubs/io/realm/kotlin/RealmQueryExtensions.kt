// Stand-in for the RealmQuery extensions of Realm Java's Kotlin extensions
// (io.realm:realm-android-kotlin-extensions): oneOf, the Kotlin name of RealmQuery.in.
package io.realm.kotlin

import io.realm.RealmQuery

fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<String>): RealmQuery<T> =
    this.`in`(propertyName, value)

fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<Int>): RealmQuery<T> =
    this.`in`(propertyName, value)

fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<Long>): RealmQuery<T> =
    this.`in`(propertyName, value)
