// Stand-in for com.github.tamir7.contacts.Query (tamir7 Contacts, not served): reads every contact's
// name parts and phone numbers from ContactsContract.Data, ordered by display name.
package com.github.tamir7.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Offers only find(), with no include or where filters as the library's Query has, and reads just
 * name and phone rows, so contacts carry nothing else.
 */
public final class Query {

    private final Context context;

    Query(Context context) {
        this.context = context;
    }

    public List<Contact> find() {
        String[] projection = {Data.CONTACT_ID, Data.MIMETYPE, Data.DISPLAY_NAME,
                StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME, Phone.NUMBER, Phone.NORMALIZED_NUMBER};
        String selection = Data.MIMETYPE + " IN (?, ?)";
        String[] args = {StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE};
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        try (Cursor c = context.getContentResolver().query(Data.CONTENT_URI, projection, selection, args,
                Data.DISPLAY_NAME + " ASC")) {
            if (c == null) return new ArrayList<>();
            while (c.moveToNext()) {
                long id = c.getLong(0);
                Contact contact = contacts.get(id);
                if (contact == null) {
                    contact = new Contact(id, c.getString(2));
                    contacts.put(id, contact);
                }
                String mimeType = c.getString(1);
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.setNames(c.getString(c.getColumnIndexOrThrow(StructuredName.GIVEN_NAME)),
                            c.getString(c.getColumnIndexOrThrow(StructuredName.FAMILY_NAME)));
                } else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    String number = c.getString(c.getColumnIndexOrThrow(Phone.NUMBER));
                    if (number != null) {
                        contact.addPhoneNumber(new PhoneNumber(number,
                                c.getString(c.getColumnIndexOrThrow(Phone.NORMALIZED_NUMBER))));
                    }
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
