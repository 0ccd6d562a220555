package de.velnenia.scaffolding.app.ui.documentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object SelectSubProjects {
  val module = module {
    // The project number must be passed as a parameter when this view model is requested; it is
    // not resolved from the container.
    // The project number is handed over as the first definition parameter.
    viewModel<SelectSubProjectViewModel> { (projectNo: Long) ->
      SelectSubProjectViewModel(projectNo, get())
    }
  }
}
