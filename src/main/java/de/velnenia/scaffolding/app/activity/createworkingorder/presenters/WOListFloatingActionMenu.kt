/*
 * Builds the floating create menu on the working-order list. getVisibility shows the whole menu if
 * the user holds any of three create permissions. setupMenu then walks through four buttons. Each
 * one is shown and wired only when its own permission is granted. Every click launches a create
 * flow and collapses the menu.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder.presenters

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.activity.createproject.CreateProjectActivity
import de.velnenia.scaffolding.app.activity.createworkingorder.CreateWorkingOrderActivity
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.startAs
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can
import de.velnenia.scaffolding.app.network.canAny
import de.velnenia.scaffolding.app.provider.Contract
import de.velnenia.scaffolding.app.rest.ApiResponse
import de.velnenia.scaffolding.app.ui.fullscreendialogs.DialogState
import de.velnenia.scaffolding.app.ui.fullscreendialogs.launchFullscreenDialog
import de.velnenia.scaffolding.app.ui.quotationrequests.CreatedQuotationRequestData
import de.velnenia.scaffolding.app.utilities.notifyChange
import de.velnenia.scaffolding.app.utilities.onUiThreadMainLooperDelayed
import de.velnenia.scaffolding.app.utilities.RequestCodes
import de.velnenia.scaffolding.app.utilities.extensions.show
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

object WOListFloatingActionMenu {

    /**
     * A new list is built on each call.
     */
    fun permission(): List<Permission> = mutableListOf(Permission.adm_wo_create, Permission.adm_project_create, Permission.adm_cust_create)
    /**
     * For example, holding only adm_project_create makes canAny true and yields VISIBLE, while
     * holding none of the three yields GONE.
     */
    fun getVisibility(): Int = permission().toTypedArray().let(::canAny).let { can ->
        if (can) View.VISIBLE else View.GONE
    }

    /**
     * Buttons whose permission is missing are not changed here.
     */
    fun setupMenu(menu: FloatingActionsMenu, act: AppCompatActivity) {
        if (can(Permission.adm_cust_create)) {
            val fabCustomer = menu.findViewById<FloatingActionButton>(R.id.createCustomer)
            fabCustomer.show()
            fabCustomer.setOnClickListener {
                act startAs ActivityState.CreateCustomerState(CustomerType.Customer)
                menu.collapse()
            }
        }

        if (can(Permission.adm_quotation_request_create)) {
            val fabQuotationRequest = menu.findViewById<FloatingActionButton>(R.id.createQuotationRequest)
            fabQuotationRequest.show()
            fabQuotationRequest.setOnClickListener {
                // The dialog callback gets the created data. Only an ApiResponse.Success result
                // triggers a refresh.
                fabQuotationRequest.context.launchFullscreenDialog(DialogState.CreateQuotationRequest()) {
                    (it as CreatedQuotationRequestData).let {
                        when (it.result) {
                            is ApiResponse.Success -> {
                                // Waits the 300 delay on the main looper, then notifies observers
                                // of the working-order URI.
                                onUiThreadMainLooperDelayed(300) {
                                    fabQuotationRequest.context.notifyChange(Contract.WorkingOrderUri)
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // Collapses right away on click, not when the dialog result arrives.
                menu.collapse()
            }
        }

        if (can(Permission.adm_project_create)) {
            val fabProject: FloatingActionButton = menu.findViewById(R.id.createProject)
            fabProject.show()
            fabProject.setOnClickListener {
                // Started for a result, so act receives it under the CreateProjectFinished request
                // code.
                act.startActivityForResult<CreateProjectActivity>(RequestCodes.CreateProjectFinished)
                menu.collapse()
            }
        }

        if (can(Permission.adm_wo_create)) {
            val fabWorkingOrder: FloatingActionButton = menu.findViewById(R.id.createWorkingOrder)
            fabWorkingOrder.show()
            fabWorkingOrder.setOnClickListener {
                // Unlike the project button, this starts from the button's context without
                // expecting a result.
                fabWorkingOrder.context.startActivity<CreateWorkingOrderActivity>()
                menu.collapse()
            }
        }

    }

}
