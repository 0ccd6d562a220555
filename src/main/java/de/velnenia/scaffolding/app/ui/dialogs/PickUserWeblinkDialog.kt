/*
 * Lets the user pick one weblink from a dialog and hands it back from a suspend call. show loads
 * all weblinks from the injected repository, then suspends while a MaterialDialog lists them
 * through UserWeblinksAdapter. Tapping a row resumes the coroutine with that weblink, and the
 * cancel button or any other dismissal resumes it with null. The dismiss listener checks isActive
 * so that a continuation already resumed by a click or by cancel is not resumed a second time.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.features.user.UserRepository
import de.velnenia.scaffolding.app.features.user.UserWeblink
import de.velnenia.scaffolding.app.utilities.extensions.italic
import de.velnenia.scaffolding.app.utilities.extensions.normal
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.placeholderDrawable
import de.velnenia.scaffolding.app.utilities.extensions.s
import de.velnenia.scaffolding.app.utilities.extensions.showSafe
import de.velnenia.scaffolding.databinding.ItemUserWeblinkBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.inject

object PickUserWeblinkDialog {

    /**
     * Shows a dialog for selecting a user weblink.
     *
     * @param activity activity that is the host for the dialog
     * @return the selected user weblink, or `null` if cancelled
     */
    suspend fun show(activity: FragmentActivity): UserWeblink? {
        val userRepository: UserRepository by activity.inject()
        // The list is loaded once, before suspending, so it does not change while the dialog is
        // showing.
        val allUserWeblinks = userRepository.getAllUserWeblinks()

        return suspendCancellableCoroutine { continuation ->
            val adapter = UserWeblinksAdapter(allUserWeblinks)
            val dialog = MaterialDialog.Builder(activity)
                .title(R.string.magazines)
                .adapter(adapter, LinearLayoutManager(activity))
                .onNegative_(android.R.string.cancel) {
                    continuation.resume(null)
                }
                .dismissListener {
                    if (continuation.isActive)
                        continuation.resume(null)
                }
                .build()

            // This is set after build because the lambda needs the dialog. It resumes before
            // dismissing, so the dismiss listener finds the continuation inactive and does not
            // resume it again with null.
            adapter.onClick = { userWeblink ->
                continuation.resume(userWeblink)
                dialog.dismiss()
            }

            dialog.showSafe(activity)
        }
    }

    private class UserWeblinksAdapter(private val weblinks: List<UserWeblink>) : RecyclerView.Adapter<UserWeblinksAdapter.VH>() {

        private val picasso by lazy { Picasso.get() }

        /**
         * This defaults to a no-op. bind captures whatever value is current when a row is bound,
         * so it has to be set before the dialog shows any rows.
         */
        var onClick: (UserWeblink) -> Unit = {}

        inner class VH(private val binding: ItemUserWeblinkBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: UserWeblink, onClick: (UserWeblink) -> Unit) {
                binding.apply {
                    title.text = item.title
                    description.apply {
                        // Holders are recycled, so italic or normal styling is reset on every
                        // bind. Otherwise a row that once showed the placeholder would keep
                        // italics for a real description.
                        text = if (item.description == null) {
                            italic()
                            R.string.noDescription.s()
                        } else {
                            normal()
                            item.description
                        }
                    }
                    picasso.load(item.iconUrl)
                        .placeholderDrawable(R.drawable.cards_, R.color.greyDark)
                        .fit()
                        .centerCrop()
                        .into(icon)
                    // The listener is replaced on every bind so a recycled row reports the item it
                    // currently shows.
                    root.setOnClickListener {
                        onClick(item)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemUserWeblinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(weblinks[position], onClick)
        }

        /**
         * With an empty list the dialog shows no rows, and only cancel or dismissal can end it,
         * which yields null.
         */
        override fun getItemCount() = weblinks.size
    }
}
