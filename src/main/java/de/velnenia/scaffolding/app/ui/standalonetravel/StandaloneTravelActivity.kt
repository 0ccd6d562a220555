/*
 * Opens a screen that hosts a StandaloneTravelFragment, hands it the project and working order ids
 * read from the launching intent, and makes the toolbar home button act as back.
 */
package de.velnenia.scaffolding.app.ui.standalonetravel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import de.velnenia.scaffolding.R
import org.koin.androidx.scope.ScopeActivity

class StandaloneTravelActivity : ScopeActivity() {
    companion object {
        /**
         * A null woId is stored as a null extra, which the getLongExtra call in onCreate then
         * reads back as its default of 0.
         */
        fun asBundle(project: Long, woId: Long?) = bundleOf(
                "Project" to project,
                "WorkingOrder" to woId
        )

        fun asIntent(project: Long, woId: Long?, ctx: Context) = Intent(ctx, StandaloneTravelActivity::class.java).apply {
            putExtras(asBundle(project, woId))
        }

        fun start(project: Long, woId: Long?, ctx: Context) {
            ctx.startActivity(asIntent(project, woId, ctx))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_workorder_detail)
        // Missing extras fall back to -1 for the project and 0 for the working order; the fragment
        // then keeps them under its own keys "project" and "wo".
        val project = intent.getLongExtra("Project", -1)
        val woId = intent.getLongExtra("WorkingOrder", 0)
        val fragment = StandaloneTravelFragment.newInstance(project, woId)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_detail, fragment)
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
