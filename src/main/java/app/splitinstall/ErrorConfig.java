/*
 * Declares an error configuration as an optional default error code plus a map of error codes by
 * module, and builds DEFAULT with no default code and an empty unmodifiable map.
 */
package app.splitinstall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ErrorConfig {

  public static final LocalTestingConfig DEFAULT;

  static {
    Map map = Collections.unmodifiableMap(new HashMap<>());
    if (map == null) {
      throw new NullPointerException("Null splitInstallErrorCodeByModule");
    }
    DEFAULT = new LocalTestingConfig(
      null /* defaultSplitInstallErrorCode */,
      map /* splitInstallErrorCodeByModule */);
  }

  public abstract Integer defaultSplitInstallErrorCode();

  public abstract Map splitInstallErrorCodeByModule();
}
