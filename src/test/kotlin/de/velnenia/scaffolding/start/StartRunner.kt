/*
 * A JUnit entry point for the start command. It reads the options from system properties, runs
 * `AppStart`, and then writes a text report and a screenshot of the final screen into the options'
 * `out` directory.
 */
package de.velnenia.scaffolding.start

import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (build/start.sh): VeroApp (with the stored state that the `start.*` options name),
 * the launcher activity and its routing under Robolectric, the syncs that the app requests; writes the screen's texts and a PNG of it to
 * `start.out` (screen.txt, screen.png). Options: see [StartOptions].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredStateVeroApp::class, qualifiers = "w411dp-h891dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    @Test
    fun start() {
        val options = StartOptions.fromSystem()
        // `result` carries the launcher class, the path of activities it passed through, and the
        // activity left on screen.
        val result = AppStart.run(RuntimeEnvironment.getApplication(), options)
        val texts = AppStart.visibleTexts(result.screen)
        // The output directory is created if missing, before either file is written.
        options.out.mkdirs()
        // The report starts with a header naming the launcher, the arrow-joined activity path and
        // the screen class, followed by a blank line and one visible text per line.
        options.out.resolve("screen.txt").writeText(
            "launcher: ${result.launcher}\n" +
                "activities: ${result.path.joinToString(" -> ")}\n" +
                "screen: ${result.screen.javaClass.name}\n\n" +
                texts.joinToString("\n") + "\n"
        )
        AppStart.screenshot(result.screen, options.out.resolve("screen.png"))
        println("[start] ${result.path.joinToString(" -> ")}; ${texts.size} texts in ${options.out.absoluteFile}/screen.txt, screen.png")
    }
}
