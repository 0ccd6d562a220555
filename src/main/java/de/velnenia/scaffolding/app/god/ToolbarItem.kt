package de.velnenia.scaffolding.app.god

/**
 * Base class to inherit if a [Toolbar] item is needed
 * */
abstract class ToolbarItem(val flag: ToolbarFlag = ToolbarFlag.ShowAsActionIfRoom)
