/*
 * Base class for screens shown inside FullscreenDialogActivity. It declares lifecycle, search,
 * result, state, back and menu hooks, each defaulting to doing nothing, so subclasses override
 * only what they need.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import de.velnenia.scaffolding.app.god.BackAction
import de.velnenia.scaffolding.app.god.ToolbarItem

import org.koin.core.component.KoinScopeComponent

import libs.qrcodescanner.QrCodeScanner

import org.jetbrains.anko.AnkoComponent

abstract class UI: AnkoComponent<FullscreenDialogActivity>, KoinScopeComponent {

	lateinit var act: FullscreenDialogActivity

	/**
	 * Lazy, so act must be assigned before scope is first read; from then on that activity's scope
	 * is kept.
	 */
	override val scope by lazy { act.scope }

	open val qrCodeScanner: QrCodeScanner? = null

	open fun onViewCreated() = Unit

	open fun onResume() = Unit
	open fun onPause() = Unit

	open fun onStart() = Unit
	open fun onStop() = Unit

	open fun onSearched(query: String) = Unit

	open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

	open fun onSavedState(savedInstanceState: Bundle) = Unit
	open fun onRestoreState(savedInstanceState: Bundle) = Unit

	open fun onDestroy() = Unit

	open fun onBack(act: FullscreenDialogActivity): BackAction {
		// By default the activity's normal back handling runs.
		return BackAction.SuperOnBackPressed
	}

	open fun createMenu(act: FullscreenDialogActivity): List<ToolbarItem> {
		return emptyList()
	}

	open fun createdMenu(items: List<MenuItem>, activity: FullscreenDialogActivity) = Unit

}
