/*
 * Asks before logout whether pending photos should be synced over mobile data, listing them as
 * scaled previews, and suspends until the user decides. show configures a MaterialDialog with a
 * custom layout, and showDialog builds it, stores the window width in shared state, wires the
 * photo list to that width and shows it. The positive button resumes true, the negative button
 * dismisses and resumes false, and any other dismissal resumes false if nothing has resumed yet.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.StackingBehavior
import com.squareup.picasso.Picasso
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PhotoEntry
import de.velnenia.scaffolding.app.utilities.extensions.onNegative_
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.views.HorizontalDividerDecoration
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.anko.find

object LogoutConfirmPhotoUploadDialog {
    /**
     * Shared by every call and overwritten on each build; 0 when the window or its attributes are
     * null.
     */
    private var dialogWidth = 0
    class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val image = view.find<ImageView>(R.id.image)
    }
    /**
     * width is fixed per adapter, so each preview gets the same size.
     */
    class Adapter(private val width: Int, val photos: List<PhotoEntry>): RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val photo = photos[position]
            // fit() makes Picasso scale the image to the ImageView's bounds.
            Picasso.get().load(photo.path).fit().into(holder.image)
            holder.image.layoutParams = holder.image.layoutParams.also {
                it.width = width
                // Height is 9/16 of the width: a width of 1080 gives 607.
                it.height = (width * 0.5625).toInt()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_dialog_photo_preview, parent, false)
            return ViewHolder(v)
        }
    }

    private fun showDialog(builder: MaterialDialog.Builder, context: Context, photos: List<PhotoEntry>): MaterialDialog {
        val dialog = builder.build()
        // Read after build but before show, so it reflects the attributes at that point.
        dialogWidth = dialog.window?.attributes?.width ?: 0

        dialog.view.let {
            val list = it.find<RecyclerView>(R.id.photoList)
            list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            list.addItemDecoration(HorizontalDividerDecoration())
            list.adapter = Adapter(dialogWidth, photos)
        }

        dialog.show()
        return dialog
    }

    suspend fun show(context: Context, photos: List<PhotoEntry>) = suspendCancellableCoroutine<Boolean> { cont ->
        val builder = MaterialDialog.Builder(context)
            .title(R.string.syncPhotosOverMobile)
            .customView(R.layout.dialog_logout_photo_preview, false)
            .stackingBehavior(StackingBehavior.ALWAYS)
            .onPositive_(R.string.syncPhotosOverMobile) {
                // This button does not dismiss the dialog here; if it closes later, the isActive
                // guard in the dismiss listener stops a second resume.
                cont.resume(true)
            }
            .onNegative_(R.string.abortLogout) {
                it.dismiss()
                cont.resume(false)
            }
            .dismissListener {
                // The guard matters because both buttons resume before the dismiss listener runs.
                if (cont.isActive) cont.resume(false)
            }
        showDialog(builder, context, photos)
    }
}
