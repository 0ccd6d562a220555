/*
 * Reads and writes EntityStatusResponse JSON by hand. fromJson collects the four string fields by
 * matching each key against options, and toJson writes them back in a fixed order. All four fields
 * are required and must be non-null when read.
 */
package de.velnenia.scaffolding.app.features.entitystatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Moshi adapter for [EntityStatusResponse].
 *
 * @property options JSON names read by this adapter
 * @property stringAdapter adapter used for every string field
 */
class EntityStatusResponseJsonAdapter(moshi: Moshi) :
	JsonAdapter<EntityStatusResponse>() {

	/**
	 * The position of each name here is the index selectName returns, so the when branches 0 to 3
	 * must keep this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("colorCode", "displayText", "enum", "id")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "colorCode")

	/**
	 * Each local stays null until its key is read; a repeated key overwrites the earlier value,
	 * and an explicit JSON null throws immediately.
	 */
	override fun fromJson(reader: JsonReader): EntityStatusResponse {

			var colorCode: String? = null

			var displayText: String? = null

			var enumValue: String? = null

			var id: String? = null

		reader.beginObject()
			While_that_has_value@ while (reader.hasNext()) {
				when (reader.selectName(options)) {
					-1 -> {
						// Unknown name: skip it together with its value
						reader.skipName()
						reader.skipValue()
					}
					0 -> colorCode = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("colorCode", "colorCode", reader)
					1 -> displayText = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("displayText", "displayText", reader)
					// Errors for this field name it as enum_ while the JSON key stays enum.
					2 -> enumValue = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("enum_", "enum", reader)
					3 -> id = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("id", "id", reader)
				}
			}
		reader.endObject()
		// A key absent from the object leaves its local null, which raises a missing-property
		// error naming that field.
		return EntityStatusResponse(
			colorCode = colorCode ?: throw Util.missingProperty("colorCode", "colorCode", reader),
			displayText = displayText ?: throw Util.missingProperty("displayText", "displayText", reader),
			enum = enumValue ?: throw Util.missingProperty("enum_", "enum", reader),
			id = id ?: throw Util.missingProperty("id", "id", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: EntityStatusResponse?) {
		// A null value throws instead of writing a JSON null, so callers needing nulls must wrap
		// the adapter with nullSafe.
		Objects.requireNonNull<EntityStatusResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.").let {
			writer.beginObject()
			writer.name("colorCode")
			stringAdapter.toJson(writer, it.colorCode)
			writer.name("displayText")
			stringAdapter.toJson(writer, it.displayText)
			writer.name("enum")
			stringAdapter.toJson(writer, it.enum)
			writer.name("id")
			stringAdapter.toJson(writer, it.id)
			writer.endObject()
		}
	}

	override fun toString(): String {
		// Produces GeneratedJsonAdapter(EntityStatusResponse); 42 is only the builder's initial
		// capacity.
		return StringBuilder(42).let {
			it.append("GeneratedJsonAdapter").append('(')
			it.append("EntityStatusResponse")
			it.append(')')
			return@toString it.toString()
		}
	}
}
