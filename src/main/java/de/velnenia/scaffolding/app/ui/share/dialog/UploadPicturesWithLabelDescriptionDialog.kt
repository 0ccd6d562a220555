/*
 * Builds and shows a paged dialog where the user sets a description, labels and permission groups
 * for each shared file before it is uploaded. Each file becomes a FileUploadData whose FileType is
 * picked from its MIME type, and the files are shown one per page in a horizontal RecyclerView
 * that snaps to pages. One form below the pages is rebound to the page that is fully visible once
 * scrolling stops. Every edit writes a copy of the item back through adapter.updateItem, so
 * adapter.items holds the current choices that the positive button passes to accepted on the last
 * page. The call order is: build the adapter, create the dialog, bind page 0 and add the scroll
 * listener, then show.
 */
package de.velnenia.scaffolding.app.ui.share.dialog

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.survey.PageIndicatorDecoration
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.PermissionGroup
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.database.labels.toSearchableItem
import de.velnenia.scaffolding.app.ui.dialogs.SearchableMultiSelectDialog
import de.velnenia.scaffolding.app.utilities.dialogs.createInputDialogData
import de.velnenia.scaffolding.app.utilities.dialogs.SingleLineInputDialog
import de.velnenia.scaffolding.app.utilities.dialogs.show
import de.velnenia.scaffolding.app.utilities.extensions.SharedFile
import de.velnenia.scaffolding.app.utilities.extensions.asColorInt
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.italic
import de.velnenia.scaffolding.app.utilities.extensions.mimeType
import de.velnenia.scaffolding.app.utilities.extensions.normal
import de.velnenia.scaffolding.app.utilities.extensions.onPositive_
import de.velnenia.scaffolding.app.utilities.extensions.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.extensions.stringFor
import de.velnenia.scaffolding.app.utilities.extensions.string
import de.velnenia.scaffolding.app.utilities.orNullIfEmpty
import de.velnenia.scaffolding.app.utilities.excelMimeTypes
import de.velnenia.scaffolding.app.utilities.dwgMimeTypes
import de.velnenia.scaffolding.app.utilities.videoMimeTypes
import de.velnenia.scaffolding.app.utilities.wordMimeTypes
import de.velnenia.scaffolding.databinding.ChipChoiceBinding
import de.velnenia.scaffolding.databinding.DialogImageDescriptionLabelUploadBinding
import files.UriFileResolver

object UploadPicturesWithLabelDescriptionDialog {
    /**
     * files must not be empty, because setupPage reads adapter.items[0] before any scrolling
     * happens.
     */
    fun show(
        files: List<SharedFile>,
        labels: List<LabelEntry>,
        permissionGroups: List<PermissionGroup>,
        ctx: Context,
        accepted: (MaterialDialog, List<FileUploadData>) -> Unit
    ) {
        val binding = DialogImageDescriptionLabelUploadBinding.inflate(LayoutInflater.from(ctx), null, false)

        val adapter = ShareImageUploadAdapter(files.map { file ->
            var result = FileUploadData(file, file.uri, "", listOf(), FileType.Image, listOf())
            val mimeType = file.uri.mimeType()
            if (mimeType in videoMimeTypes) {
                // The URI is resolved to a file path because ThumbnailUtils.createVideoThumbnail
                // takes a path. The thumbnail may be null, and FileType.Video accepts that.
                val oldUri: String = UriFileResolver.resolve(file.uri).absolutePath
                val thumb: Bitmap? = ThumbnailUtils.createVideoThumbnail(oldUri, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND)
                result = result.copy(type = FileType.Video(thumb))
            } else if (mimeType == "image/jpeg" || mimeType == "image/png") {
                result = result.copy(type = FileType.Image)
            } else if (mimeType == "application/pdf") {
                result = result.copy(type = FileType.PDF())
            } else if (mimeType in wordMimeTypes) {
                result = result.copy(type = FileType.Word())
            } else if (mimeType in excelMimeTypes) {
                result = result.copy(type = FileType.Excel())
            } else if (mimeType in dwgMimeTypes) {
                result = result.copy(type = FileType.Dgw())
            }
            result
        })

        // The list is horizontal and not reversed, and PagerSnapHelper is attached later, so each
        // file takes one page from left to right.
        val manager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        binding.photoRv.layoutManager = manager
        binding.photoRv.adapter = adapter

        // The grey italic style marks placeholder text and the primary normal style marks real
        // values. Callers pass whether the item's description or labels are empty.
        fun setPlaceholderStyle(view: TextView, showing: Boolean) {
            if (showing) {
                view.setTextColor(asColorInt(R.color.secondaryText))
                view.italic()
            } else {
                view.setTextColor(asColorInt(R.color.primaryText))
                view.normal()
            }
        }

        // The description field belongs to the single form, so it is rebound whenever a new page
        // settles.
        fun bindDescription(
            binding: DialogImageDescriptionLabelUploadBinding,
            position: Int,
            item: FileUploadData,
            adapter: ShareImageUploadAdapter
        ) {
            val ctx = binding.root.context
            val descView = binding.description
            // The field is not focusable, so text is never typed into it directly and every edit
            // goes through the input dialog opened by the click listeners below.
            descView.isClickable = false
            descView.isFocusable = false

            descView.setText(item.description.ifEmpty { R.string.noDescription.stringFor(ctx) })
            setPlaceholderStyle(descView, item.description.isEmpty())

            // The lambda reads adapter.items[position] when it runs rather than using the captured
            // item, so both the initial text and the update include edits made after this bind.
            val openDescriptionDialog = {
                SingleLineInputDialog(
                    createInputDialogData {
                        dialogTitleRes = R.string.description
                        inputType = InputType.TYPE_CLASS_TEXT
                        initial = adapter.items[position].description
                        // When the user enters nothing, the stored description is "" and the field
                        // shows the noDescription placeholder in the placeholder style.
                        doneCallback = { text ->
                            val currentItem = adapter.items[position]
                            val placeholderText = R.string.noDescription.stringFor(ctx)
                            // Entering the placeholder text counts as no description
                            val newDescription = if (text == placeholderText) null else text
                            val updated = currentItem.copy(description = newDescription ?: "")
                            adapter.updateItem(position, updated)

                            setPlaceholderStyle(descView, updated.description.isEmpty())
                            descView.setText(
                                newDescription
                                    ?.orNullIfEmpty()
                                    ?: R.string.noDescription.string
                            )
                        }
                    }
                ).show(ctx)
            }

            // The container and the field both open the dialog, so a tap on either one works.
            binding.descriptionContainer.setOnClickListener { openDescriptionDialog() }
            descView.setOnClickListener { openDescriptionDialog() }
        }

        fun bindFileType(
            binding: DialogImageDescriptionLabelUploadBinding,
            item: FileUploadData
        ) {
            // The indicator comes from the shared file's extension, not from the FileType chosen
            // from the MIME type.
            binding.fileTypeIndicator.text = item.sharedFile.extensionWithoutDot
        }

        // Labels follow the same pattern as the description: the form shows the joined text or a
        // placeholder, and a selection dialog writes the chosen labels back to the adapter.
        fun bindLabels(
            binding: DialogImageDescriptionLabelUploadBinding,
            position: Int,
            item: FileUploadData,
            adapter: ShareImageUploadAdapter,
            labels: List<LabelEntry>
        ) {
            val ctx = binding.root.context
            binding.label.isClickable = false
            binding.label.isFocusable = false
            setPlaceholderStyle(binding.label, item.labels.isEmpty())
            binding.label.setText(
                when {
                    // joinToString uses ", " by default, so labels with formatted texts A and B
                    // show as "A, B".
                    item.labels.isEmpty() -> ctx.getString(R.string.noLabelSelected)
                    else -> item.labels.joinToString { it.formattedText }
                }
            )

            // Preselection comes from the item as it is when the dialog opens, and the callback
            // replaces the item's whole label list with the new selection.
            val openLabelDialog = {
                SearchableMultiSelectDialog(
                    ctx,
                    R.string.selectLabel,
                    items = labels.toSearchableItem(),
                    preselectedItems = adapter.items[position].labels
                ) { selected: List<LabelEntry> ->
                    val updated = adapter.items[position].copy(labels = selected)
                    adapter.updateItem(position, updated)

                    setPlaceholderStyle(binding.label, updated.labels.isEmpty())
                    // orNullIfEmpty turns an empty selection into null, so clearing every label
                    // shows the noLabelSelected placeholder.
                    binding.label.setText(
                        selected
                            .orNullIfEmpty()?.joinToString { labelEntry -> labelEntry.formattedText }
                            ?: R.string.noLabelSelected.string
                    )
                }
            }

            binding.label.setOnClickListener { openLabelDialog() }
            binding.labelContainer.setOnClickListener { openLabelDialog() }
        }

        // The chips are rebuilt on every bind. Removing the old views first stops the previous
        // page's chips, and their listeners tied to the old position, from staying on screen.
        fun bindPermissions(
            binding: DialogImageDescriptionLabelUploadBinding,
            position: Int,
            item: FileUploadData,
            adapter: ShareImageUploadAdapter,
            permissionGroups: List<PermissionGroup>
        ) {
            val inflater = LayoutInflater.from(binding.root.context)
            binding.permissionChipContainer.removeAllViews()
            for (permission in permissionGroups) {
                // attachToRoot is true, so each chip is added to the container in the same order
                // as permissionGroups.
                val chipBinding = ChipChoiceBinding.inflate(inflater, binding.permissionChipContainer, true)
                chipBinding.root.text = permission.name
                // The checked state is set before the listener is attached, so this initial state
                // does not write an update back.
                chipBinding.root.isChecked = adapter.items[position].permissionGroups.contains(permission)
                chipBinding.root.setOnCheckedChangeListener { _, checked ->
                    val currentItem = adapter.items[position]
                    val currentGroups = currentItem.permissionGroups

                    // Checking adds the group and unchecking removes it. For example, [A] becomes
                    // [A, B] when B is checked, then [B] when A is unchecked.
                    adapter.updateItem(
                        position,
                        currentItem.copy(
                            permissionGroups = if (checked) currentGroups + permission else currentGroups - permission
                        )
                    )
                }
            }
        }

        // This runs on every scroll state change. The button text and click handler are updated
        // each time, but the form is rebound only when the list is idle.
        fun bindPage(
            binding: DialogImageDescriptionLabelUploadBinding,
            adapter: ShareImageUploadAdapter,
            dialog: MaterialDialog,
            photoRv: RecyclerView,
            position: Int,
            scrollState: Int,
            labels: List<LabelEntry>,
            permissionGroups: List<PermissionGroup>
        ) {
            val actionButton = dialog.getActionButton(DialogAction.POSITIVE)
            // With 3 files, position 2 gives 2 + 1 == 3, which is the last page. NO_POSITION (-1)
            // is never the last page while files remain.
            val isLastPage = position + 1 == adapter.itemCount
            actionButton.setText(
                when {
                    isLastPage -> R.string.uploadFiles
                    else -> R.string.next
                }
            )
            // This replaces any earlier click listener on the button, including the
            // scroll-to-page-1 handler that setupPage set.
            actionButton.setOnClickListener {
                if (isLastPage) {
                    accepted(dialog, adapter.items)
                } else {
                    val mgr = photoRv.layoutManager as LinearLayoutManager
                    // The target is the first fully visible page plus delta. For example, when
                    // page 1 is fully visible, the list scrolls smoothly to page 2.
                    fun scrollDelta(delta: Int) {
                        (mgr.findFirstCompletelyVisibleItemPosition() + delta)
                            .takeIf { it != RecyclerView.NO_POSITION }
                            ?.let(photoRv::smoothScrollToPosition)
                    }
                    scrollDelta(1)
                }
            }

            // Rebind the form only once scrolling has settled
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }

            // When no page is fully visible, the button is disabled, so nothing can advance or
            // upload until a page settles.
            if (position == RecyclerView.NO_POSITION) {
                actionButton.isEnabled = false
                return
            }
            // The form is rebound to the item of the page that has settled.
            val item = adapter.items[position]
            bindFileType(binding, adapter.items[position])
            bindDescription(binding, position, item, adapter)
            bindLabels(binding, position, item, adapter, labels)
            bindPermissions(binding, position, item, adapter, permissionGroups)
            // This re-enables the button after an earlier call may have disabled it.
            actionButton.isEnabled = position != RecyclerView.NO_POSITION
        }

        // The positive handler set here sends adapter.items. cancelable(false) means a back press
        // or an outside touch does not close the dialog, so only the buttons do.
        fun createDialog(
            context: Context,
            binding: DialogImageDescriptionLabelUploadBinding,
            adapter: ShareImageUploadAdapter,
            accepted: (MaterialDialog, List<FileUploadData>) -> Unit
        ): MaterialDialog = MaterialDialog.Builder(context)
            .title(R.string.uploadFiles)
            .customView(binding.root, false)
            .cancelable(false)
            .onPositive_(R.string.sendImage) { dialog ->
                accepted(dialog, adapter.items)
            }
            .negativeText(R.string.cancel)
            .build()

        fun setupDialog(
            adapter: ShareImageUploadAdapter,
            binding: DialogImageDescriptionLabelUploadBinding,
            ctx: Context,
            labels: List<LabelEntry>,
            permissionGroups: List<PermissionGroup>,
            manager: LinearLayoutManager,
            accepted: (MaterialDialog, List<FileUploadData>) -> Unit
        ): MaterialDialog {
            val dialog: MaterialDialog =
                createDialog(ctx, binding, adapter, accepted)
            val positiveAction: TextView = dialog.getActionButton(DialogAction.POSITIVE)
            // setupPage sets the button text again right after this, based on the same item count.
            if (adapter.items.count() > 1) {
                positiveAction.setText(R.string.next)
            }
            // Snapping brings one page fully into view when scrolling stops, which lets
            // findFirstCompletelyVisibleItemPosition return a real position in the idle state.
            PagerSnapHelper().attachToRecyclerView(binding.photoRv)
            // A page indicator is drawn over the list in the accent and secondaryText colors.
            binding.photoRv.addItemDecoration(
                PageIndicatorDecoration(
                    ctx.getColorRes(R.color.accent),
                    ctx.getColorRes(R.color.secondaryText),
                )
            )
            fun setupPage(
                adapter: ShareImageUploadAdapter,
                binding: DialogImageDescriptionLabelUploadBinding,
                labels: List<LabelEntry>,
                permissionGroups: List<PermissionGroup>,
                manager: LinearLayoutManager,
                dialog: MaterialDialog
            ) {
                // Page 0 is bound directly because the scroll listener only runs after a scroll
                // state change, and none has happened when the dialog opens.
                bindFileType(binding, adapter.items[0])
                bindDescription(binding, 0, adapter.items[0], adapter)
                bindLabels(binding, 0, adapter.items[0], adapter, labels)
                bindPermissions(binding, 0, adapter.items[0], adapter, permissionGroups)
                val actionButton: TextView = dialog.getActionButton(DialogAction.POSITIVE)
                when {
                    // With one file, the positive handler from createDialog stays in place and
                    // uploads. With more files, the first tap scrolls to page 1, and from then on
                    // bindPage takes over the button.
                    adapter.items.count() == 1 -> {
                        actionButton.setText(R.string.uploadFile)
                    }
                    else -> {
                        actionButton.setText(R.string.next)
                        actionButton.setOnClickListener {
                            binding.photoRv.smoothScrollToPosition(1)
                        }
                    }
                }
                binding.photoRv.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)

                            // The position is read on every state change (dragging, settling,
                            // idle), and bindPage decides what to do with it.
                            val position: Int = manager.findFirstCompletelyVisibleItemPosition()
                            bindPage(
                                binding,
                                adapter,
                                dialog,
                                binding.photoRv,
                                position,
                                newState,
                                labels,
                                permissionGroups
                            )
                        }
                    }
                )

            }
            setupPage(adapter, binding, labels, permissionGroups, manager, dialog)
            return dialog
        }

        // The dialog is fully wired, with page 0 bound and the listeners attached, before it is
        // shown.
        val dialog = setupDialog(adapter, binding, ctx, labels, permissionGroups, manager, accepted)

        dialog.show()
    }
}
