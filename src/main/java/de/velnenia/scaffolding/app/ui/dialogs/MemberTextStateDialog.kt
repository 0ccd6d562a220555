/*
 * Shows a dialog that lists members, each with a state label the user toggles by tapping its row,
 * and hands back the checked members when OK is pressed. `show` inflates one view binding and
 * builds a MaterialDialog around its root view. `createDialog` then puts an `Adapter` on the
 * binding's recycler view. Row taps flip entries in the adapter's `checkedStates` list, which runs
 * parallel to `members`, and report each change through `onToggle`. The positive callback reads
 * the final selection back from that same adapter.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.utilities.ProfilePictureAdapter
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.views.MeasureLayoutManager
import de.velnenia.scaffolding.databinding.DialogRecyclerviewBinding

import org.jetbrains.anko.textColor

object MemberTextStateDialog {

    /**
     * `members` maps to its `pnr` values for the picture-loading base class, and every other
     * per-row lookup uses the same position index into `members` and `checkedStates`.
     */
    class Adapter(
        @StringRes private val uncheckedColor: Int,
        @StringRes private val checkedColor: Int,
        private val members: List<EmployeeEntry>,
        private val initiallyChecked: List<EmployeeEntry>,
        private val onToggle: ((EmployeeEntry, Boolean) -> Unit)?
    ) : ProfilePictureAdapter<Adapter.ViewHolder>(members.map { it.pnr }) {
        class ViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
            private val nameView: TextView = view.findViewById(R.id.name)
            private val stateView: TextView = view.findViewById(R.id.state)

            val largeAvatar: ImageView = view.findViewById(R.id.avatar)
            val smallAvatarIcon: ImageView = view.findViewById(R.id.avatarIcon)

            fun setMemberName(name: String) {
                nameView.text = name
            }

            fun setState(@StringRes text: Int, @ColorRes color: Int) {
                stateView.setText(text)
                // The colour resource is turned into an actual colour value through the view's
                // context before it is applied.
                stateView.textColor = view.context.getColorRes(color)
            }
        }

        // Membership is decided by `contains`, so `EmployeeEntry` equality matters, and entries in
        // `initiallyChecked` that are absent from `members` are ignored; members [a, b, c] with
        // initiallyChecked [b] give [false, true, false].
        private val checkedStates: MutableList<Boolean> =
            members.map { initiallyChecked.contains(it) }.toMutableList()

        // Flips the flag, rebinds only that row, then reports the member with its new value;
        // `onToggle` may be null.
        private fun toggleChecked(position: Int) {
            checkedStates[position] = !checkedStates[position]
            notifyItemChanged(position)
            onToggle?.invoke(members[position], checkedStates[position])
        }

        private fun bindState(position: Int, holder: ViewHolder) {
            // Checked rows show the `checkedColor` string resource in `primaryText`, and unchecked
            // rows show the `uncheckedColor` string resource in `accent`.
            val (stringId, colorId) = if (checkedStates[position]) {
                checkedColor to R.color.primaryText
            } else {
                uncheckedColor to R.color.accent
            }
            holder.setState(stringId, colorId)
        }

        // The result keeps the order of `members`; states [false, true, true] over [a, b, c]
        // return [b, c].
        fun getCheckedMembers(): List<EmployeeEntry> = members.filterIndexed { index, _ -> checkedStates[index] }

        override fun getItemCount(): Int = members.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val entry = members[position]
            forceLoadPicture(entry.pnr, holder.largeAvatar, holder.smallAvatarIcon)
            holder.setMemberName(entry.displayName)
            bindState(position, holder)
            // The listener is set again on every bind, so a recycled view toggles the position it
            // was last bound to.
            holder.itemView.setOnClickListener {
                toggleChecked(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.avatar_text, parent, false)
            )
    }

    private fun createDialog(
        builder: MaterialDialog.Builder,
        context: Context,
        @StringRes uncheckedColor: Int,
        @StringRes checkedColor: Int,
        members: List<EmployeeEntry>,
        initiallyChecked: List<EmployeeEntry>,
        onToggle: ((EmployeeEntry, Boolean) -> Unit)?,
        binding: DialogRecyclerviewBinding
    ): MaterialDialog {
        // The adapter is attached after `build()`; the custom view is already the binding root, so
        // the dialog shows the list once it has data.
        return builder.build().also {
            binding.members.apply {
                layoutManager = MeasureLayoutManager(context)
                adapter = Adapter(uncheckedColor, checkedColor, members, initiallyChecked, onToggle)
            }
        }
    }

    fun show(
        @StringRes title: Int,
        @StringRes uncheckedColor: Int,
        @StringRes checkedColor: Int,
        members: List<EmployeeEntry>,
        initiallyChecked: List<EmployeeEntry>,
        context: Context,
        done: (List<EmployeeEntry>) -> Unit,
        onDismiss: () -> Unit,
        onToggle: ((EmployeeEntry, Boolean) -> Unit)? = null
    ) {
        // This single binding is shared by the builder's custom view, `createDialog` and the
        // positive callback.
        val binding = DialogRecyclerviewBinding.inflate(LayoutInflater.from(context))
        val inputDialog = createDialog(
            MaterialDialog.Builder(context)
                .title(title)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .customView(binding.root, false)
                .onPositive_ {
                    // The cast relies on `createDialog` having installed an `Adapter` on this
                    // recycler view.
                    done((binding.members.adapter as Adapter).getCheckedMembers())
                }
                .onNegative_(MaterialDialog::dismiss)
                .dismissListener { onDismiss() },
            context,
            uncheckedColor,
            checkedColor,
            members,
            initiallyChecked,
            onToggle,
            binding
        )
        inputDialog.show()
    }
}
