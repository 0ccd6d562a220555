/*
 * Holds the resources, date and callbacks for a two-choice dialog. Because continueTextRes
 * defaults to 0 and onContinue to null, the continue choice is optional.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import org.joda.time.DateTime

data class DialogItem(val titleRes: Int,
                      val bodyRes: Int,
                      val date: DateTime,
                      val continueTextRes: Int = 0,
                      val startNewTextRes: Int,
                      val onContinue: (() -> Unit)? = null,
                      val onStartNew: () -> Unit)
