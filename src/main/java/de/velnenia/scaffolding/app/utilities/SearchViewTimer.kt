/*
 * Holds a replaceable java.util.Timer and creates a new one for each instance by default.
 */
package de.velnenia.scaffolding.app.utilities

import java.util.Timer

data class SearchViewTimer(var t: Timer = Timer())
