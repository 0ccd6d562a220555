/*
 * Lists four action kinds as plain constants carrying no fields.
 */
package de.velnenia.scaffolding.app.features.availableActions.model;

public enum ActionEnum {
    SEND, COPY, JUMP_TO_ORIGIN, MODIFY_LABELS;
}
