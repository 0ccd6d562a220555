/*
 * Toolbar item holding a Toolbar reference and a click callback, shown if there is room by
 * default.
 */
package de.velnenia.scaffolding.app.god

import androidx.appcompat.widget.Toolbar

class SyncToolbarItem(val toolbar: Toolbar,
                      val click: () -> Unit,
                      flag: ToolbarFlag = ToolbarFlag.ShowAsActionIfRoom) : ToolbarItem(flag)
