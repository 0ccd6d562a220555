// Stand-in for the tenant REST server (see StubServer.kt): master data, addresses, contact persons and
// events, quotation requests, invoices, security boxes, scaffolds, services, measurements and oversizes.
package server

import com.google.gson.JsonObject
import java.time.LocalDate

private val addressTypes = setOf("customers", "suppliers", "addresses")

/**
 * The box with its `status`: the newest log entry of each action type (the shape parseActiveStates reads),
 * where an unmatch ends the match and a resolve the emergency. A scaffold match, sent as the scaffold's displayed
 * id "n1-n2-n3", is served as "#{projectNo} {id}".
 */
private fun StubServer.box(box: JsonObject): JsonObject = box.deepCopy().apply {
    val status = JsonObject()
    table("securityboxlog").all().filter { it.str("boxId") == box.str("id") }.forEach { log ->
        val scaffold = if (log.str("targetType") != "SCAFFOLD") null
            else table("scaffolds").all().firstOrNull { "${it.str("n1")}-${it.str("n2")}-${it.str("n3")}" == log.str("value") }
        mapOf("UNMATCH" to "MATCH", "EMERGENCYRESOLVE" to "EMERGENCY")[log.str("actionType")]?.let { status.remove(it) }
        status.add(log.str("actionType") ?: "NONE", obj(
            "requestID" to log.long("id"), "timestamp" to log.str("timestamp"), "targetType" to log.str("targetType"),
            "value" to (scaffold?.let { "#${it.str("projectNo")} ${log.str("value")}" } ?: log.str("value")), "employeeNo" to log.long("employeeNo"), "origin" to (log.str("origin") ?: ""),
            "executed" to false
        ).withoutNulls())
    }
    add("status", status)
}

/** A scaffold that came without a number (n1) gets its project's next one, as the server numbers new scaffolds. */
private fun StubServer.numberScaffold(row: JsonObject) {
    if (!row.has("n1")) row.addProperty("n1", (table("scaffolds").all().filter { it.long("projectNo") == row.long("projectNo") }.mapNotNull { it.long("n1") }.maxOrNull() ?: 0) + 1)
}

fun StubServer.officeRoutes() {
    // master data
    get("v1/businessunits", list("businessunits"))
    get("tasks/select", list("tasks"))
    get("labels", list("labels"))
    // QrCodeEntry.fromJson reads the codes grouped: {targetType: [{id: targetValue, <codeType lower case>: [codeValue, ...]}]}
    get("codes") { _ ->
        ok(JsonObject().apply {
            table("codes").all().groupBy { it.str("targetType") ?: "" }.forEach { (type, rows) ->
                add(type, arr(rows.groupBy { it.long("targetValue") }.map { (id, own) ->
                    obj("id" to id).apply { own.groupBy { it.str("codeType")?.lowercase() ?: "" }.forEach { (o, r) -> add(o, arr(r.map { it.str("codeValue") })) } }
                }))
            }
        })
    }
    post("codes", create("codes") { c, row -> if (!row.has("employeeNo")) row.addProperty("employeeNo", c.pnr) })
    delete("codes/{origin}/{mappedTo}", remove("codes") { c ->
        table("codes").all().firstOrNull { it.str("origin") == c.p(0) && it.str("mappedTo") == c.p(1) }?.str("id")
    })
    get("v1/taxes/vat", list("taxes"))

    // addresses: customers, suppliers and other addresses share one table
    get("v1/addresses/{kind}") { c ->
        val kind = c.p(0)
        when {
            kind in addressTypes -> ok(arr(table("addresses").all().filter { it.str("addressType") == kind }))
            c.q("deleteBy") != null -> table("addresses").remove(kind)?.let { ok() } ?: notFound()
            else -> table("addresses")[kind]?.let { ok(it) } ?: notFound()
        }
    }
    get("v1/addresses/{kind}/changed/{date}") { c ->
        ok(arr(table("addresses").all().filter { it.str("addressType") == c.p(0) && (it.str("editedOn") ?: "") >= c.p(1) }))
    }
    post("v1/addresses/{kind}") { c ->
        if (c.p(0) !in addressTypes) return@post notFound()
        ok(table("addresses").put(c.body.deepCopy().apply {
            addProperty("addressType", c.p(0)); addProperty("editedOn", LocalDate.now().toString())
            if (!has("searchName")) addProperty("searchName", str("name") ?: "")
            // the name the lists and pickers show (CustomerEntry.displayName), made by the server
            addProperty("displayName", str("name") ?: "")
        }))
    }
    put("v1/addresses/{knr}") { c ->
        val row = table("addresses")[c.p(0)] ?: return@put notFound()
        c.body.entrySet().forEach { (k, v) -> if (k != "id") row.add(k, v) }
        row.addProperty("editedOn", LocalDate.now().toString())
        row.addProperty("displayName", row.str("name") ?: "")
        ok(row)
    }
    put("addresses/{knr}") { c ->
        val row = table("addresses")[c.p(0)] ?: table("addresses").put(obj("id" to c.p(0).toLong(), "addressType" to "addresses"))
        c.body.entrySet().forEach { (k, v) -> if (k != "id") row.add(k, v) }
        ok(row)
    }

    // contact persons, numbered per customer
    get("v1/partners", list("partners", "customerNo"))
    get("v1/partners/select/{knr}") { c -> ok(arr(table("partners").all().filter { it.str("customerNo") == c.p(0) })) }
    post("v1/partners/create") { c ->
        val knr = c.body.long("customerNo") ?: return@post fail(400, "customerNo missing")
        val lfdnr = (table("partners").all().filter { it.long("customerNo") == knr }.mapNotNull { it.long("partnerNo") }.maxOrNull() ?: 0) + 1
        table("partners").put(c.body.deepCopy().apply { addProperty("partnerNo", lfdnr); addProperty("key", "$knr-$lfdnr") })
        ok(obj("knr" to knr, "lfdnr" to lfdnr))
    }
    post("v1/partners/edit") { c ->
        val row = table("partners")["${c.body.str("customerNo")}-${c.body.str("partnerNo")}"] ?: return@post notFound()
        c.body.entrySet().forEach { (k, v) -> row.add(k, v) }
        ok(row)
    }
    get("v1/partners/delete/{knr}/{lfdnr}", remove("partners") { "${it.p(0)}-${it.p(1)}" })
    get("partners/vcard/{knr}/{lfdnr}") { c ->
        val p = table("partners")["${c.p(0)}-${c.p(1)}"] ?: return@get notFound()
        fun f(k: String) = p.str(k) ?: ""
        val card = "BEGIN:VCARD\r\nVERSION:3.0\r\nN:${f("lastName")};${f("firstName")};;${f("personalTitle")};\r\n" +
            "FN:${"${f("firstName")} ${f("lastName")}".trim()}\r\nORG:${f("organization")}\r\nTITLE:${f("jobTitle")}\r\n" +
            "TEL;TYPE=WORK:${f("phone")}\r\nTEL;TYPE=CELL:${f("cell")}\r\nEMAIL:${f("email")}\r\n" +
            "ADR:;;${f("street")};${f("city")};;${f("postalCode")};\r\nEND:VCARD\r\n"
        Reply(200, card.toByteArray(), "text/vcard; charset=utf-8")
    }

    // contact events
    get("v1/contactevents", list("contactevents"))
    post("v1/contactevents") { c ->
        val row = table("contactevents").put(c.body.deepCopy().apply {
            listOf("customerNo", "projectNo", "requestNo").forEach { if (!has(it)) addProperty(it, -1) }
            if (!has("externalParticipants")) add("externalParticipants", arr(emptyList()))
        })
        ok(row.deepCopy().apply { addProperty("ContactEventID", row.long("contactEventId")) })
    }
    put("v1/contactevents/{id}", update("contactevents"))
    delete("contactevents/{id}", remove("contactevents"))

    // quotation requests
    get("quotationrequest") { c ->
        ok(arr(table("quotationrequests").all().filter {
            val day = (it.str("requestDate") ?: "").take(10)
            (c.q("fromDate") == null || day >= c.q("fromDate")!!) && (c.q("toDate") == null || day <= c.q("toDate")!!)
        }))
    }
    get("v1/quotationrequest/{id}", one("quotationrequests"))
    post("v1/quotationrequest", create("quotationrequests") { _, row ->
        if (!row.has("requestStatusValue")) row.addProperty("requestStatusValue", 0)
        if (!row.has("requestDate")) row.addProperty("requestDate", LocalDate.now().toString())
        // the reply names the assigned number QuotationRequestID (QuotationRequestSync reads it)
        table("quotationrequests").put(row).addProperty("QuotationRequestID", row.get("requestNo").asLong)
    })
    put("v1/quotationrequest/{id}", update("quotationrequests"))
    delete("v1/quotationrequest/{id}", remove("quotationrequests"))
    post("v1/quotationrequest/{id}/toProject") { c ->
        val request = table("quotationrequests")[c.p(0)] ?: return@post notFound()
        val year = LocalDate.now().year
        val project = table("projects").put(obj(
            "projectName" to (request.str("objectDescription") ?: ""), "customerNo" to request.long("customerNo"),
            "fiscalYearKey" to year, "isFrameContract" to false, "editedOn" to nowServer()
        ))
        request.addProperty("projectNo", project.long("projectNo"))
        ok(obj("project" to obj("ktr" to project.long("projectNo"), "year" to year)))
    }

    // invoices and delivery notes
    for (prefix in listOf("invoices", "v1/invoices")) get("$prefix/{year}") { c ->
        ok(arr(table("invoices").all().filter {
            it.str("year") == c.p(0) && (c.q("month") == null || (it.str("rechdatum") ?: "").drop(5).take(2).toIntOrNull() == c.q("month")!!.toIntOrNull())
        }))
    }
    get("invoices/{year}/{id}") { c ->
        table("invoices")[c.p(1)]?.takeIf { it.str("year") == c.p(0) }?.let { ok(obj("positions" to it.get("positions"))) } ?: notFound()
    }
    post("invoices/head") { c ->
        val row = table("invoices").put(c.body.deepCopy().apply {
            if (!has("knr")) addProperty("knr", 0)
            if (!has("year")) addProperty("year", LocalDate.now().year)
            // the day of entry (InvoiceEntry reads it as a server day)
            if (!has("erfdatum")) addProperty("erfdatum", LocalDate.now().toString())
            addProperty("createdBy", c.pnr)
        })
        val positions = row.getAsJsonArray("positions")?.mapIndexed { i, p ->
            p.asJsonObject.apply {
                addProperty("uid", i + 1); addProperty("belegnr", row.long("belegnr")); add("year", row.get("year"))
                if (!has("ktr")) add("ktr", row.get("ktr") ?: json(0))
            }
        }
        positions?.let { row.add("positions", arr(it)) }
        ok(obj("belegnr" to row.long("belegnr")))
    }
    get("v1/incomingdeliverynotes", list("deliverynotes", "projectId", "supplierId"))
    post("v1/incomingdeliverynotes", create("deliverynotes"))

    // security boxes and their logs
    get("securitybox") { _ -> ok(arr(table("securityboxes").all().map { box(it) })) }
    get("securitybox/{id}") { c -> table("securityboxes")[c.p(0)]?.let { ok(box(it)) } ?: notFound() }
    post("securitybox", create("securityboxes") { c, row -> row.addProperty("createOn", nowServer()); row.addProperty("createBy", c.pnr) })
    delete("securitybox/{id}", remove("securityboxes"))
    get("securitybox/{id}/log") { c -> ok(arr(table("securityboxlog").all().filter { it.str("boxId") == c.p(0) })) }
    post("securitybox/{id}/log") { c ->
        if (table("securityboxes")[c.p(0)] == null) return@post notFound()
        val log = table("securityboxlog").put(c.body.deepCopy().apply { addProperty("boxId", c.p(0)) })
        log.addProperty("requestID", log.long("id"))
        ok(obj("id" to log.long("id")))
    }

    // scaffold lists
    get("v2/scaffoldlists", list("scaffolds", "projectNo", "id"))
    post("v2/scaffoldlists") { c ->
        // the reply is read for "intnr" and the shown id "rvaufnr-rvteilaufnr-rvuaufnr", the lists for "id" and "n1".."n3":
        // the stored row carries the number under both; a scaffold sent without n1 gets its project's next one
        val row = table("scaffolds").put(c.body.deepCopy().apply { remove("id") })
        numberScaffold(row)
        ok(row.apply { addProperty("id", long("intnr")) }.deepCopy().apply { add("rvaufnr", get("n1")); addProperty("rvteilaufnr", long("n2") ?: 0); addProperty("rvuaufnr", long("n3") ?: 0) })
    }
    // the app names the scaffold it changes by "id", the number the lists read (the row's intnr)
    put("v2/scaffoldlists", update("scaffolds", null, "id"))
    post("v1/scaffoldlists/fromWorkingOrder") { c ->
        // NEW makes a scaffold numbered and keyed ("id", as the lists read it) as above, EXISTING answers with the scaffold the working order is linked to
        val row = c.body.long("scaffoldListItemNo")?.let { table("scaffolds")[it.toString()] }
            ?: table("scaffolds").put(c.body.deepCopy().apply { addProperty("type", 1) }).apply { addProperty("id", long("intnr")) } // a scaffold (ScaffoldType's 1), as the app reads "type"
        numberScaffold(row)
        ok(obj("intnr" to row.long("intnr")))
    }

    // directory of services (office data)
    get("directoryofservices", list("dos"))
    get("directoryofservices/{id}/items") { c ->
        val items = table("dositems").all().filter { c.p(0) == "0" || it.str("DirectoryOfServicesId") == c.p(0) }
        val page = c.q("page")?.toIntOrNull()
        ok(arr(if (page != null) items.drop(page * 50).take(50) else items))
    }

    // matrix measurements
    for (kind in listOf("anchors", "buildingPointTypes", "parts")) get("v1/matrixmeasurements/$kind", list("matrix$kind"))
    get("v1/matrixmeasurements/{id}", one("matrixmeasurements"))
    post("v1/matrixmeasurements", create("matrixmeasurements") { c, row -> row.addProperty("createdBy", c.pnr) })

    // oversizes
    get("oversizes/availableActions", list("oversizestates"))
    // each sheet with its positions (OversizesResponse), narrowed by the filter[projectNo] / filter[workingOrderNo] it is asked for
    get("oversizes/ALL") { c ->
        ok(arr(rows(c, "oversizes").map { head ->
            head.deepCopy().apply { add("positions", arr(table("oversizepositions").all().filter { it.str("billingServiceSheetNo") == head.str("billingServiceSheetNo") })) }
        }))
    }
    post("oversizes/actions") { c ->
        val keys = c.body.getAsJsonArray("compoundKeys")?.map { it.asString } ?: emptyList()
        val changed = table("oversizepositions").all().filter { it.str("compoundKey") in keys }.onEach { p ->
            c.body.entrySet().forEach { (k, v) -> if (k != "compoundKeys") p.add(k, v) }
        }
        ok(arr(changed))
    }
    // the poster reads each stored position's "uniqueId"; a new position is open (with the colour the states list gives it)
    post("oversizes/items/{sheet}/{version}") { c ->
        val open = table("oversizestates").all().firstOrNull { it.str("state") == "OPEN" }
        ok(arr(c.list.map { item ->
            table("oversizepositions").put(item.deepCopy().apply {
                addProperty("billingServiceSheetNo", c.p(0).toLong()); addProperty("billingServiceSheetVersionNo", c.p(1).toLong())
                addProperty("state", "OPEN"); addProperty("colorCode", open?.str("colorCode") ?: "")
                // the unit of the catalogue's service (serviceItemNo is "{directory}-{item}")
                table("dositems").all().firstOrNull { "${it.str("DirectoryOfServicesId")}-${it.str("serviceItemNo")}" == item.str("serviceItemNo") }
                    ?.let { addProperty("measuringUnitKey", it.str("measuringUnitKey")) }
            }).apply {
                addProperty("uniqueId", str("id")); addProperty("billingServiceSheetItemId", long("id"))
                addProperty("compoundKey", "${c.p(0)}-${c.p(1)}-${str("id")}")
            }
        }))
    }
    // a new head opens a new service sheet (version 1), whose number the poster reads to send the items
    post("oversizes/{relKey}", create("oversizes") { c, row ->
        row.addProperty("relKey", c.p(0)); row.addProperty("billingServiceSheetNo", seq.incrementAndGet()); row.addProperty("billingServiceSheetVersionNo", 1)
        c.p(0).split('-').let { key -> row.addProperty("projectNo", key[0]); key.getOrNull(1)?.let { row.addProperty("workingOrderNo", it) } }
    })
}
