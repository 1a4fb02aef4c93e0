/*
 * Event object with no fields, so only its type carries meaning.
 */
package com.telvovan.henle.score.popup.settings;

public class OpenPrintEvent {
  public OpenPrintEvent() {
  }
}
