/*
 * Login form fragment that binds its layout, fills the PNR field from Prefs, and enables the login
 * button only while both PNR and password have input. View setup and the OIDC button listener are
 * set in onViewCreated. Preset credentials, the update and support buttons, the imprint and
 * privacy buttons, and an update check are arranged later in onActivityCreated. Results of the
 * OpenID Connect flow come back through onActivityResult. The binding exists only between
 * onCreateView and onDestroyView, which clears it and disposes the OIDC manager.
 */
package de.velnenia.scaffolding.app.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.velnenia.scaffolding.BuildConfig
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.oidc.OpenIdConnectManager
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.utilities.extensions.formattedString
import de.velnenia.scaffolding.app.utilities.extensions.invisibleIf
import de.velnenia.scaffolding.app.utilities.extensions.text
import de.velnenia.scaffolding.databinding.LoginFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment() {

    /**
     * Throws if read outside the view lifecycle, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    val binding: LoginFragmentBinding get() = _binding!!

    private var _binding: LoginFragmentBinding? = null

    internal val oidcManager: OpenIdConnectManager by inject()

    val vm: LoginViewModel by viewModel()

    /**
     * Uses the same rule as updateLoginButtonState, so pressing enter logs in only when the button
     * would be enabled.
     */
    private val isFormFilled: Boolean
        get() = pnrText.isNotEmpty() && binding.password.hasEntered()

    private val pnrText: String
        get() = binding.pnr.text()

    private fun setupPasswordView() {
        binding.password.initTextChangeListener { updateLoginButtonState() }
        binding.password.initEnterListener {
            if (isFormFilled) {
                proceedWithLogin()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyPresetPnrAndPassword()
        setupUpdateAndSupportButtons()
        setupImprintAndDataPrivacyButtons()
        checkForUpdate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleOpenIdConnectResult(requestCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding is cleared so the fragment holds no views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        oidcManager.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListener(binding.pnr, binding.buttonLogin)

        binding.buttonOidc.setOnClickListener {
            startOpenIdConnectFlow()
        }
        fillLastPnr()
    }

    fun setupViews() {
        binding.pnrLayout.invisibleIf(false)
        binding.passwordLayout.invisibleIf(false)
        binding.buttonLogin.invisibleIf(false)
        binding.buttonOidc.invisibleIf(true)
        binding.version.text = formattedString(R.string.versionAbbreviation, BuildConfig.VERSION_CODE)

        setupPrincipal()

        // -1 means no stored PNR and leaves the field empty; a stored 4711 would be shown as the
        // text "4711".
        val pnrValue = Prefs.pnr
        if (pnrValue != -1L) {
            binding.pnr.setText(pnrValue.toString())
        }

        // Listeners are attached before the first state update, so the button starts disabled when
        // either field is empty.
        setupPasswordView()
        updateLoginButtonState()
    }

    /**
     * Called by the password text listener and once at the end of setupViews; for example, PNR
     * "12" with no password leaves the button disabled.
     */
    fun updateLoginButtonState() {
        val pnrFilled = pnrText.isNotEmpty()
        val passwordFilled = binding.password.hasEntered()

        binding.buttonLogin.isEnabled = pnrFilled && passwordFilled
    }

}
