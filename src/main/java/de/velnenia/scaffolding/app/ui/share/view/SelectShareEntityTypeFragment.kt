/*
 * Offers the share entity types as a list and records the chosen one. The items are built from the
 * enum without Header, each with its prettyString label and an icon. The adapter reports a tapped
 * label, which onTypeSelected maps back to its type. The choice goes into a view model shared with
 * the other share pages.
 */
package de.velnenia.scaffolding.app.ui.share.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.share.adapter.SelectShareEntityTypeAdapter
import de.velnenia.scaffolding.app.ui.share.adapter.SelectShareEntityTypeData
import de.velnenia.scaffolding.app.ui.share.adapter.ShareEntityViewType
import de.velnenia.scaffolding.app.ui.share.viewmodel.ShareViewModel
import de.velnenia.scaffolding.databinding.FragmentSelectShareEntityTypeBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * First page of the share screen: lists the entity types the shared files can be attached to.
 * Tapping one stores it in the shared view model, which moves the pager to the entity page.
 */
class SelectShareEntityTypeFragment : Fragment() {

    companion object {
        fun create(): Fragment {
            return SelectShareEntityTypeFragment()
        }

        /**
         * Used as an exhaustive when expression, so a new enum value fails to compile until it
         * gets an icon here.
         */
        private fun iconFor(type: ShareEntityViewType): Int = when (type) {
            ShareEntityViewType.WorkingOrder -> R.drawable.worker
            ShareEntityViewType.Project -> R.drawable.folder_image
            ShareEntityViewType.Feedback -> R.drawable.comment_text
            ShareEntityViewType.Scaffold -> R.drawable.ic_scaffold
            ShareEntityViewType.Employee -> R.drawable.account_multiple
            ShareEntityViewType.Resource -> R.drawable.cube
            ShareEntityViewType.QuotationRequest -> R.drawable.file_document
            ShareEntityViewType.Invoice -> R.drawable.calculator
            ShareEntityViewType.Customer -> R.drawable.contacts
            ShareEntityViewType.Chatroom -> R.drawable.comment_eye
            // Header is never listed, but it needs a branch for exhaustiveness.
            ShareEntityViewType.Header -> R.drawable.header
        }
    }

    private lateinit var binding: FragmentSelectShareEntityTypeBinding

    /**
     * Koin's sharedViewModel returns the activity's instance, the same one the other pages see.
     */
    private val shareViewModel: ShareViewModel by sharedViewModel()

    // Every type except the Header marker is offered, in declaration order.
    private val types = ShareEntityViewType.values().filter { it != ShareEntityViewType.Header }

    private fun onTypeSelected(value: String) {
        // Looked up by label: the first type with that label wins, and an unknown label changes
        // nothing.
        val type = types.firstOrNull { it.prettyString == value } ?: return
        // The type is set before the flag, so an observer of the flag finds the type already
        // chosen.
        shareViewModel.selectedShareViewType.value = type
        shareViewModel.hasSelectedViewType.value = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root.
        binding = FragmentSelectShareEntityTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = types.map { SelectShareEntityTypeData.Item(it.prettyString, iconFor(it)) }
        binding.chooseTypeRv.layoutManager = LinearLayoutManager(requireContext())
        binding.chooseTypeRv.adapter = SelectShareEntityTypeAdapter(items) { onTypeSelected(it) }
    }
}
