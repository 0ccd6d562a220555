// Stand-in for com.github.tamir7.contacts.PhoneNumber (tamir7 Contacts, not served).
package com.github.tamir7.contacts;

/**
 * No type or label, unlike the library's PhoneNumber.
 */
public final class PhoneNumber {

    private final String number;
    private final String normalizedNumber;

    PhoneNumber(String number, String normalizedNumber) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }
}
