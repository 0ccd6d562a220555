// Stand-in for fuel-moshi (com.github.kittinunf.fuel:fuel-moshi, not served): the Moshi builder Fuel
// shares and a response deserializer that reads the body with a Moshi adapter.
package com.github.kittinunf.fuel.moshi

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

val defaultMoshi: Moshi.Builder = Moshi.Builder()

fun <T : Any> moshiDeserializerOf(adapter: JsonAdapter<T>) = object : ResponseDeserializable<T> {
    override fun deserialize(content: String): T? = adapter.fromJson(content)
}
