/*
 * A single setup step on a PrincipalFragment through its act; without an action bar nothing
 * happens.
 */
package de.velnenia.scaffolding.app.activity.principal

/**
 * Final setup of the principal screen once its scanner exists.
 */
object FragmentSetup {

    /**
     * Shows the up arrow, which the fragment handles as android.R.id.home.
     */
    fun setUp(fragment: PrincipalFragment) {
        fragment.act.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
