package de.velnenia.scaffolding.app.utilities

import android.view.View
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView

/**
 * This serves the only purpose of assigning distinct names for different elements in the state bar.
 */
data class StateBarViews(
    val stateBar: RelativeLayout,
    val startDay: Button,
    val dayTime: TextView,
    val infoLayout: RelativeLayout,
    val ktrAanr: TextView,
    val woName: TextView,
    val stateAndTime: TextView,
    val bookedTimeChronometer: Chronometer,
    val stateIcon: ImageView,
    val teamComposer: LinearLayout,
    val teamComposerIcon: ImageView,
    val teamComposerCount: TextView,
    val teamComposerCountLayout: RelativeLayout,
    val teamComposerIconLayout: RelativeLayout,
    val uglyDivider: View,
    val teamPreview: LinearLayout,
    val teamComposerCircle: ShapeableImageView,
    val progressBar: ProgressBar?
)
