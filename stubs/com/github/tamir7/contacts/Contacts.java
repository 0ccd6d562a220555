// Stand-in for com.github.tamir7.contacts.Contacts (tamir7 Contacts, not served): entry point for
// queries on the phone's contacts provider.
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {

    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Query getQuery() {
        if (context == null) throw new IllegalStateException("Contacts library not initialized");
        return new Query(context);
    }
}
