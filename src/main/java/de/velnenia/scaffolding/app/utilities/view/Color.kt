package de.velnenia.scaffolding.app.utilities.view

/** Text colours of the app's text styles; applyColor maps each to its colour resource. */
enum class Color {
    Primary,
    Secondary,
    Accent,
    White,
    PrimaryApp
}
