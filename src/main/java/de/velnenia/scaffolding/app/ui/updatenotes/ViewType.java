/*
 * A package-private enum that maps each of its two constants to a layout resource id, returned by
 * getLayoutRes.
 */
package de.velnenia.scaffolding.app.ui.updatenotes;

import de.velnenia.scaffolding.R;

enum ViewType {
    TEXT_IMAGE(R.layout.item_update_note_text),
    HTML(R.layout.item_update_note_html);

    private final int layoutRes;

    ViewType(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public final int getLayoutRes() {
        return layoutRes;
    }
}
