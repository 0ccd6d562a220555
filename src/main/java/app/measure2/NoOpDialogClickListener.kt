package app.measure2

import android.content.DialogInterface

/**
 * Click listener that does nothing when its button is clicked.
 * */
internal object NoOpDialogClickListener: DialogInterface.OnClickListener{
    /**
     * Leaving the body empty still lets the dialog dismiss itself on click.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
