/*
 * Registers a Koin module that builds RoomStructureListViewModel from a parentId parameter plus
 * two injected dependencies.
 */
package de.velnenia.scaffolding.app.features.roomstructurelist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object RoomStructure {
	val module = module {
		viewModel { (parentId: Long) -> RoomStructureListViewModel(
			parentId,
			get(),
			get(),
		) }
	}
}
