package de.velnenia.scaffolding.app.utilities.extensions

import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.Constraints

/**
 * Creates a Constraint to only run if we are connected
 * to the internet.
 */
fun networkConstraint(): Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

/**
 * Keys in other overwrite equal keys in this, because other is put last.
 */
operator fun Data.plus(other: Data): Data = Data.Builder().putAll(this).putAll(other).build()
