package de.velnenia.scaffolding.app.sync

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

import de.velnenia.scaffolding.app.utilities.analytics.Analytics

import timber.log.Timber

/**
 * This class is responsible for creating (syncing) an [Account] object, when we need one.
 */
object AccountCreator {
    /**
     * [Account] name to create with the owning [AccountManager]
     */
    const val ACCOUNT = "ScaffOrga Account"

    /**
     * [Account] type to create with the owning [AccountManager]
     */
    const val ACCOUNT_TYPE = "de.scaffolding.app"

    /**
     * Authority paired with the account for sync requests; it must match the provider declared for
     * this app.
     */
    const val AUTHORITY = "de.scaffolding.app.provider"

    /**
     * The created sync [Account], if any
     */
    private var account: Account? = null

    /**
     * Creates (syncs) the [account] with the [AccountManager]
     *
     * @param context [Context] required for accessing the [AccountManager]
     */
    private fun createAccount(context: Context?) {
        // A null context leaves account null, so the next getSyncAccount call tries again.
        if (context == null) {
            Timber.w("createAccount() - context is null!")
            return
        }

        // Create account
        account = Account(ACCOUNT, ACCOUNT_TYPE)

        // Add account to AccountManager
        val accountManager = context.getSystemService(Context.ACCOUNT_SERVICE) as? AccountManager
        // The account is already assigned here, so later calls return it even though it was never
        // registered.
        if (accountManager == null) {
            Timber.w("createAccount() - accountManager was null")
            return
        }

        // addAccountExplicitly returns false when the account already exists; that still counts as
        // usable.
        val success = try {
            accountManager.addAccountExplicitly(account, null, null)
        } catch (e: Exception) {
            Analytics.reportException(e)
            // On failure the assigned account is kept but the success log is skipped.
            return
        }

        // Log Success/Failure
        Timber.w("createAccount(%s) - true, if account was added: %s", context, success)
    }

    /**
     * Returns the [account], creating it on first use
     */
    @Synchronized
    fun getSyncAccount(context: Context): Account? {
        // The application context is used so no activity is held by this long-lived object.
        if (account == null) createAccount(context.applicationContext)
        return account
    }
}
