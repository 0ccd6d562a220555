/*
 * Filters, optionally aggregates and sorts lists of ScaffoldEntry according to a
 * ScaffoldEntryFilter. filter applies each enabled flag as an AND condition, then collapses the
 * list to one entry per rvaufnr through toAggregatedList, then sorts by the chosen SortOrder. Both
 * ID sorts order by rvaufnr, then rvteilaufnr, then rvuaufnr, and toAggregatedList depends on the
 * descending one to decide which entry survives for each rvaufnr.
 */
@file:JvmName("ScaffoldEntryKt")

package de.velnenia.scaffolding.app.database.scaffolds

fun List<ScaffoldEntry>.filter(filter: ScaffoldEntryFilter): List<ScaffoldEntry> {
    var filteredList = toList()

    if (filter.isMontage) {
        filteredList = filteredList.filter { (it.rechdmauf > 0 || it.leistauf > 0) }
    }

    if (filter.isDismantling) {
        filteredList = filteredList.filter { it.leistab > 0 }
    }

    if (filter.isApproved) {
        filteredList = filteredList.filter { it.aufmassgenehmigt }
    }

    // Runs after the flags, so only entries that passed them compete to represent a rvaufnr.
    if (filter.showAggregatedList) {
        filteredList = filteredList.toAggregatedList()
    }

    return when (filter.sortingOrder) {
        SortOrder.DateAscending -> {
            filteredList.sortedBy { it.date }
        }
        SortOrder.DateDescending -> {
            filteredList.sortedByDescending { it.date }
        }
        SortOrder.ScaffoldIdAscending -> {
            filteredList.sortedByScaffoldId()
        }
        SortOrder.ScaffoldIdDescending -> {
            filteredList.sortedByScaffoldIdDescending()
        }
    }
}

fun List<ScaffoldEntry>.sortedByScaffoldId(): List<ScaffoldEntry> {
    return sortedWith(compareBy({ it.rvaufnr }, { it.rvteilaufnr }, { it.rvuaufnr }))
}

fun List<ScaffoldEntry>.sortedByScaffoldIdDescending(): List<ScaffoldEntry> {
    return asSequence().sortedWith(compareBy<ScaffoldEntry>({ it.rvaufnr }, { it.rvteilaufnr }, { it.rvuaufnr }).reversed()).toList().toList()
}

/**
 * Aggregates a list of ScaffoldEntry based on their scaffold id (rvaufnr). Keeps the first entry
 * for each id in the order given by [sortedByScaffoldIdDescending].
 *
 * @return a list containing one entry for each unique scaffold id.
 */
fun List<ScaffoldEntry>.toAggregatedList(): List<ScaffoldEntry> {
    val alreadySeenIds = hashSetOf<Int>()
    val aggregatedList = mutableListOf<ScaffoldEntry>()

    sortedByScaffoldIdDescending().forEach {
        // add returns false for a repeated rvaufnr; e.g. (5,2,0) precedes (5,1,0) when descending,
        // so (5,2,0) is kept.
        if (alreadySeenIds.add(it.rvaufnr)) {
            aggregatedList.add(it)
        }
    }

    return aggregatedList.toList()
}
