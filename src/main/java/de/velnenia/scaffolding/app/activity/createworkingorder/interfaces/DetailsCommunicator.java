/*
 * Lets the details page ask its host for earlier short and long texts; the hosts here answer with
 * lists, never null.
 */
package de.velnenia.scaffolding.app.activity.createworkingorder.interfaces;

import java.util.List;

/**
 * The host of the working order details: gives the short and long texts used before.
 */
public interface DetailsCommunicator {
    List<String> oldShortTexts();

    List<String> oldLongTexts();
}
