package de.velnenia.scaffolding.app.utilities.extensions

import android.graphics.Color
import java.util.Random

/** An opaque colour with random red, green and blue parts. */
fun Random.nextColor(): Int = Color.rgb(nextInt(256), nextInt(256), nextInt(256))

@JvmName("nextColorOf")
fun nextColor(random: Random): Int = random.nextColor()
