/*
 * An IllegalStateException subtype whose four constructors pass the message and cause straight to
 * the superclass, so handlers that catch IllegalStateException also catch it.
 */
package com.dorritor.global.modules.uniqlo_scan.camera.fsm;

public class UnexpectedCameraReadyTransitionException extends IllegalStateException {
  public UnexpectedCameraReadyTransitionException() {
  }

  public UnexpectedCameraReadyTransitionException(final String detailMessage) {
    super(detailMessage);
  }

  public UnexpectedCameraReadyTransitionException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public UnexpectedCameraReadyTransitionException(final Throwable cause) {
    super(cause);
  }
}
