/*
 * Runs an OpenID Connect authorization from a hidden fragment and finishes the host activity once
 * the result arrives. onViewCreated hides the layout and starts the flow. The result comes back
 * through onActivityResult: a cancel finishes at once, and anything else goes to
 * handleOpenIdConnectResult. That method hands the result to the manager and calls
 * ReloginControl.onReloginSuccess on success or shows a snackbar on failure. In both cases it
 * finishes the activity in a finally block. The manager is disposed together with the view.
 */
package de.velnenia.scaffolding.app.activity.relogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.oidc.OpenIdConnectManager
import de.velnenia.scaffolding.app.utilities.Duration
import de.velnenia.scaffolding.app.utilities.extensions.invisible
import de.velnenia.scaffolding.app.utilities.showSnackbar
import de.velnenia.scaffolding.databinding.LoginFragmentBinding
import org.koin.android.ext.android.inject

class ReLoginFragment : Fragment(R.layout.login_fragment) {

  private val openIdConnectManager: OpenIdConnectManager by inject()

  private var _binding: LoginFragmentBinding? = null

  private val binding get() = _binding!!


  /**
   * Runs in the view lifecycle scope, so the coroutine is cancelled with the view, and reading
   * viewLifecycleOwner after onDestroyView throws IllegalStateException.
   */
  private fun handleOpenIdConnectResult(requestCode: Int, data: Intent?) =
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      try {
        try {
          openIdConnectManager.handleAuthorizationFlowResult(requestCode, data, false)
          // Reached only when handleAuthorizationFlowResult returns without throwing.
          ReloginControl.onReloginSuccess(requireActivity())
        } catch (e: Exception) {
          // After the snackbar, the outer finally still finishes the activity, so the message may
          // be visible only briefly.
          showSnackbar(e, length = Duration.Long)
        }
      } finally {
        /*
         * Either successfully logged in or login failed. In both cases finish this activity.
         */
        requireActivity().finish()
      }
    }

  /**
   * A failure to start is only shown as a snackbar; unlike a result failure, the activity stays
   * open.
   */
  private fun startOpenIdConnectFlow() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
    try {
      openIdConnectManager.startAuthorizationFlow(this@ReLoginFragment)
    } catch (e: Exception) {
      showSnackbar(e, length = Duration.Long)
    }
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancel skips the manager and ReloginControl entirely.
    if (resultCode == Activity.RESULT_CANCELED) {
      requireActivity().finish()
    } else {
      handleOpenIdConnectResult(requestCode, data)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
    // Disposing here ties the manager's lifetime to the view that started the flow in
    // onViewCreated.
    openIdConnectManager.dispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding = LoginFragmentBinding.bind(view)
    // The login layout is never shown; only the authorization flow is visible to the user.
    binding.root.invisible()
    startOpenIdConnectFlow()
  }
}
