// Stand-in for com.google.android.filament.IndirectLight (Filament, not served).
package com.google.android.filament;

public class IndirectLight {
}
