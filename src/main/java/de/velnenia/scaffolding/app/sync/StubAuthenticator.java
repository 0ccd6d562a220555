/*
 * Account authenticator for the sync package. AuthenticatorService creates it in onCreate and
 * returns its binder from onBind. addAccount and confirmCredentials return null and do not use the
 * response object. Every other overridden method throws UnsupportedOperationException, so account
 * features beyond those two fail at once.
 */
package de.velnenia.scaffolding.app.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * Stub implementation of AbstractAccountAuthenticator; only adding accounts and
 * confirming credentials are supported, both without a result.
 */
public class StubAuthenticator extends AbstractAccountAuthenticator {
    /**
     * The context goes straight to the AbstractAccountAuthenticator constructor, and this class
     * keeps no state of its own.
     */
    public StubAuthenticator(Context context) { super(context); }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException("stub!");
    }

    /**
     * Nothing is created here, and neither the response nor the options are used.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        return null;
    }

    /**
     * Returns null without checking the account or the options.
     */
    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    /**
     * Callers must not ask for auth tokens for this account type, because this method always
     * throws.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException("stub!");
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException("stub!");
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // Updating credentials throws as well, and so do editProperties, getAuthTokenLabel and
        // hasFeatures.
        throw new UnsupportedOperationException("stub!");
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException("stub!");
    }
}
