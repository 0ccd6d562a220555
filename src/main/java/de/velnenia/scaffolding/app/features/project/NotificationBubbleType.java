/*
 * Lists three notification bubble kinds, and each holds a fixed lowercase string that getApiValue
 * returns unchanged.
 */
package de.velnenia.scaffolding.app.features.project;

import org.jetbrains.annotations.NotNull;

public enum NotificationBubbleType {

  CHAT("comments"),
  FILE("files"),
  DOCUMENT("checklists");

  @NotNull
  private final String apiValue;


  NotificationBubbleType(String apiValue) {
    this.apiValue = apiValue;
  }

  @NotNull
  public final String getApiValue() {
    return this.apiValue;
  }
}
