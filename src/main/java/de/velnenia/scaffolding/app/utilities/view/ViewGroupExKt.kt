/*
 * Extension functions on ViewGroup that build common screen parts (recycler lists, a floating
 * action button, a loading indicator, a comment section) and attach them to the receiver group,
 * using Anko builders or layout inflation. The caller gets the new child back already added, so it
 * can keep a reference for later showing, hiding or data binding. Where layout params matter, they
 * are chosen by the receiver's Anko type: RelativeLayout and CoordinatorLayout receivers get
 * explicit params, and other receivers keep the builder defaults. createCommentView hands the
 * inflated comment layout to CommentViews and starts loading and input listening before returning
 * it.
 */
package de.velnenia.scaffolding.app.utilities.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.LayoutRes
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.CommentResourceType
import de.velnenia.scaffolding.app.utilities.extensions.getColorRes
import de.velnenia.scaffolding.app.utilities.extensions.hideIf
import de.velnenia.scaffolding.app.utilities.views.NPALinearLayoutManager
import kotlin.properties.Delegates
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design._CoordinatorLayout
import org.jetbrains.anko.design.floatingActionButton
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout

/**
 * Lets the group itself take focus before its children, so a child such as a text field is not
 * focused by default; the group must also be focusable in touch mode for this to work on touch
 * devices.
 */
fun ViewGroup.catchFocusAwayFromDefault() {
    descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    isFocusableInTouchMode = true
}

/**
 * The list starts hidden by default until the caller shows it; theme 0 means the context is not
 * wrapped with an extra theme.
 */
fun ViewGroup.createRecyclerView(hidden: Boolean = true): RecyclerView = ankoView({ RecyclerView(it) }, theme = 0) {
    layoutManager = NPALinearLayoutManager(context)
    setHasFixedSize(true)
    hideIf(hidden)
}

@SuppressLint("RtlHardcoded")
fun ViewGroup.createFloatingActionButton(icon: Int = 0, call: () -> Unit): FloatingActionButton = floatingActionButton {
    size = FloatingActionButton.SIZE_NORMAL
    backgroundTintList = ColorStateList.valueOf(context.getColorRes(R.color.primary))
    // An icon of 0 means no icon was given, so the plus drawable is used instead.
    imageResource = if (icon == 0) R.drawable.plus else icon
    useCompatPadding = true
    setOnClickListener { call() }
    // Pin the button to the bottom right corner of the parent
    if (this@createFloatingActionButton is _RelativeLayout) {
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
    } else if (this@createFloatingActionButton is _CoordinatorLayout) {
        // Receivers of any other type keep the layout params the Anko builder assigns.
        layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.RIGHT or Gravity.BOTTOM
        }
    }
}

/**
 * The text argument is a string resource id shown centered under a 32dp spinner.
 */
fun ViewGroup.createPreload(text: Int): View = verticalLayout {
    setGravity(Gravity.CENTER)
    progressBar {
        isIndeterminate = true
    }.lparams(width = dip(32), height = dip(32)) {
        bottomMargin = dip(8)
    }
    bodyRegular {
        textResource = text
        gravity = Gravity.CENTER
    }
    // Only inside RelativeLayout or CoordinatorLayout receivers is the loading column stretched to
    // fill the parent, so its content sits centered there.
    if (this@createPreload is _RelativeLayout || this@createPreload is _CoordinatorLayout) layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
}

fun ViewGroup.createScrollbarRecyclerView(): RecyclerView {
    // Resolves the inflater from the same context Anko builders use, with theme 0 meaning no theme
    // wrapping.
    val inflater = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // The receiver is passed only so its layout params are generated; the view is attached below
    // through AnkoInternals.addView.
    val layout = inflater.inflate(R.layout.recyclerview_with_scrollbars, this, false) as RecyclerView
    layout.setHasFixedSize(true)
    layout.layoutManager = LinearLayoutManager(layout.context)
    AnkoInternals.addView(this, layout)
    return layout
}

/**
 * Inflates the comment section into this group and starts loading its comments.
 */
fun ViewGroup.createCommentView(act: Activity, commentType: CommentResourceType, fid: Long): CommentViews {
    // The notNull delegates throw if read before assignment; each one is set below before
    // CommentViews is built.
    var views: CommentViews by Delegates.notNull<CommentViews>()
    var commentRecyclerView: RecyclerView by Delegates.notNull<RecyclerView>()
    var chatEditText: AppCompatEditText by Delegates.notNull<AppCompatEditText>()
    var sendButton: ImageView by Delegates.notNull<ImageView>()
    val inflater = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.comments, this, false)
    AnkoInternals.addView(this, view)
    val root = view as ConstraintLayout
    commentRecyclerView = root.findViewById(R.id.list)
    chatEditText = root.findViewById(R.id.input)
    sendButton = root.findViewById(R.id.send)
    views = CommentViews(root, commentRecyclerView, chatEditText, sendButton, fid, commentType, act)
    // Comments are loaded and shown first, then the input listener is registered on the edit text.
    views.downloadAndShowComment()
    views.addTextChangeListener()
    return views
}

/**
 * Inflates the layout with this layout as parent (for its layout params), runs init on the new
 * view and adds it here; with attachToRoot the inflater adds it itself.
 */
inline fun <reified T : View> ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean, init: T.() -> Unit = {}): T {
    val inflated = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
    // With attachToRoot the inflater returns the parent rather than the new view, so the new view
    // is taken as the last child; for example, after inflating into a group with two children,
    // index 2 holds it.
    val view = (if (attachToRoot) getChildAt(childCount - 1) else inflated) as T
    view.init()
    // A detached view is added only after init, so init runs before the view joins the hierarchy.
    if (!attachToRoot) addView(view)
    return view
}
