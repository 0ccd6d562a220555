// Stand-in for com.github.tamir7.contacts.Contact (tamir7 Contacts, not served): one contact of the phone.
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only id, names and phone numbers; the library's Contact also carries emails, addresses,
 * events and photo.
 */
public final class Contact {

    private final long id;
    private final String displayName;
    private String givenName;
    private String familyName;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    Contact(long id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    void setNames(String givenName, String familyName) {
        this.givenName = givenName;
        this.familyName = familyName;
    }

    void addPhoneNumber(PhoneNumber number) {
        phoneNumbers.add(number);
    }

    public Long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return Collections.unmodifiableList(phoneNumbers);
    }
}
