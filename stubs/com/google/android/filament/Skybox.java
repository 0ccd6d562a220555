// Stand-in for com.google.android.filament.Skybox (Filament, not served).
package com.google.android.filament;

public class Skybox {
}
