/*
 * Hosts a QuotationRequestDetailFragment in its own activity; asIntent puts the request id under
 * "RequestId", and onCreate reads it back from that key.
 */
package de.velnenia.scaffolding.app.ui.quotationrequests

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.velnenia.scaffolding.R

/**
 * Shows one quotation request in a [QuotationRequestDetailFragment] outside the split view.
 */
class QuotationRequestDetailActivity : AppCompatActivity() {
    companion object {
        fun asIntent(requestId: Int, ctx: Context) = Intent(ctx, QuotationRequestDetailActivity::class.java).apply {
            putExtra("RequestId", requestId)
        }

        fun start(requestId: Int, ctx: Context) {
            ctx.startActivity(asIntent(requestId, ctx))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must contain the fragment_detail container used below.
        setContentView(R.layout.activity_workorder_detail)
        // A missing extra yields -1, which is passed to the fragment as it is.
        val fragment = QuotationRequestDetailFragment.create(intent.getIntExtra("RequestId", -1))
        // replace, not add: when onCreate runs again after recreation, the restored fragment is
        // swapped for a new one instead of a second one being stacked on it.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_detail, fragment)
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow acts like the back button and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
