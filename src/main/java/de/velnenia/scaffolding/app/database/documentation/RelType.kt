/*
 * Lists the kinds of records that RelKeys can point to, each with the raw string used in stored
 * entries and whether it needs a second key.
 */
package de.velnenia.scaffolding.app.database.documentation

enum class RelType(val rawType: String, val usesRelKey2: Boolean = false) {
	Project("ktr"),
	SubProject("subproject"),
	WorkingOrder("ktr-aanr", usesRelKey2 = true),
	Scaffold("ktr-scaffold", usesRelKey2 = true),
	Resource("rnr"),
	Employee("pnr"),
	Customer("knr"),
	ChatRoom("chat_room"),
	QuotationRequest("anfnr"),
	Invoice("inv"),
	ContactEvent("ktnr"),
	Signature("doc"),
	PrivateChatRoom("private"),
	Files("files"),
	Documentation("documentation");

	/**
	 * maps the RelType to the type name used by the API
	 */
	fun toApiType() = when (this) {
		// Entries not matched here fall through to their rawType, so ChatRoom maps to "chat_room".
		Project -> "project"
		WorkingOrder -> "workingOrder"
		Scaffold -> "scaffold"
		Resource -> "resource"
		Employee -> "employee"
		Customer -> "address"
		QuotationRequest -> "quotationRequest"
		Signature -> "documentation"
		Invoice -> "incomingInvoice"
		else -> rawType
	}
}
