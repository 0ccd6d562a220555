/*
 * Builds the feedback form's screen in code with Anko: a white scroll view around a vertical
 * layout that holds a title field, a description field of at least three lines, a 16dp spacer and
 * a device-info switch. The three lateinit fields are set only while onCreateView builds this
 * layout, so reading them before the view exists throws UninitializedPropertyAccessException.
 */
package de.velnenia.scaffolding.app.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.view.catchFocusAwayFromDefault
import de.velnenia.scaffolding.app.utilities.view.switchSubject

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.include
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class CreateFeedbackTextFragment : Fragment() {
    lateinit var title: TextInputLayout
    lateinit var description: TextInputLayout
    lateinit var shareDeviceInfo: SwitchCompat

    /**
     * The AnkoContext is owned by this fragment, and its view property returns the root built
     * inside apply, which is the scroll view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = AnkoContext.create(requireContext(), this).apply {
        scrollView {
            catchFocusAwayFromDefault()
            backgroundResource = R.color.white

            verticalLayout {
                // Title
                title = include<TextInputLayout>(R.layout.view_edittext_regular) {
                    hint = s(R.string.titleRequired)
                }

                // Description
                description = include<TextInputLayout>(R.layout.view_edittext_regular) {
                    hint = s(R.string.description)
                    // The EditText with id editText comes from the included layout, and minLines
                    // makes the description box at least three lines tall even when it is empty.
                    find<EditText>(R.id.editText).minLines = 3
                }

                // An empty view 16dp high gives vertical space between the description and the
                // switch.
                view{}.lparams(height = dip(16))

                // The switch is kept in a field so its state can be read after the view is built.
                shareDeviceInfo = switchSubject(R.string.shareDeviceInfo, R.string.shareDeviceInfoExplanation, true) {}
            }
        }
    }.view
}
