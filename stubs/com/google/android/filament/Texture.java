// Stand-in for com.google.android.filament.Texture (Filament, not served): a GPU texture handle (no GPU here).
package com.google.android.filament;

public class Texture {
}
