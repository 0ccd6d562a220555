/*
 * Reads the project, working order and fragment type from its intent and shows a DetailFragment
 * for them in R.id.fragment_detail. Activity results go to handleActivityResult with RelKeys built
 * from the same two numbers, which onCreate has set before any result can arrive.
 */
package de.velnenia.scaffolding.app.activity.workingorderdetail

import android.content.Intent
import android.os.Bundle
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.detailview.DetailFragment
import de.velnenia.scaffolding.app.ui.detailview.DetailFragmentType
import de.velnenia.scaffolding.app.ui.detailview.handleActivityResult
import de.velnenia.scaffolding.app.utilities.currentYear
import org.koin.androidx.scope.ScopeActivity

/**
 * Shows the working order or project given by the extras "project", "wo" and "fragmentType" in a
 * [DetailFragment] of its own.
 */
class DetailActivity : ScopeActivity() {

    /**
     * 0 when the extra is missing, the default given to getLongExtra.
     */
    var project: Long = 0

    var workingOrder: Long = 0

    lateinit var type: DetailFragmentType

    lateinit var detailFragment: DetailFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workorder_detail)

        project = intent.getLongExtra("project", 0)
        workingOrder = intent.getLongExtra("wo", 0)
        // The cast throws when fragmentType is missing or holds another type.
        type = intent.getSerializableExtra("fragmentType") as DetailFragmentType

        startDetailFragment()
    }

    /**
     * Puts a new detail fragment for the extras in place of the shown one.
     */
    fun startDetailFragment() {
        // currentYear is read anew on each call; DisplayActionBar defaults to false.
        detailFragment = DetailFragment.init(
            project,
            workingOrder,
            currentYear,
            type,
            intent.getBooleanExtra("DisplayActionBar", false),
            true,
            false
        )
        // replace swaps out whatever sits in the container; there is no savedInstanceState check,
        // so after recreation a fresh fragment takes the restored one's place.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_detail, detailFragment)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The keys are derived from the extras read in onCreate, not from the fragment.
        handleActivityResult(requestCode, resultCode, data, RelKeys.fromKtrAanr(project, workingOrder))
    }
}
