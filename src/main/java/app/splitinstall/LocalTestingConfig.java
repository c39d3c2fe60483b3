/*
 * A value class implementing ErrorConfig whose accessors return its two final constructor
 * arguments, with equality, hashing and a readable string defined over them.
 */
package app.splitinstall;

import java.util.Map;

public final class LocalTestingConfig extends ErrorConfig {

  public final Integer defaultSplitInstallErrorCode;
  public final Map splitInstallErrorCodeByModule;

  public LocalTestingConfig(Integer defaultSplitInstallErrorCode, Map splitInstallErrorCodeByModule) {
    this.defaultSplitInstallErrorCode = defaultSplitInstallErrorCode;
    this.splitInstallErrorCodeByModule = splitInstallErrorCodeByModule;
  }

  @Override
  public final Integer defaultSplitInstallErrorCode() {
    return defaultSplitInstallErrorCode;
  }

  @Override
  public final Map splitInstallErrorCodeByModule() {
    return splitInstallErrorCodeByModule;
  }

  @Override
  public final String toString() {
    return "LocalTestingConfig{"
        + "defaultSplitInstallErrorCode=" + defaultSplitInstallErrorCode + ", "
        + "splitInstallErrorCodeByModule=" + splitInstallErrorCodeByModule
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any ErrorConfig and reads the other side through its accessors; a null
    // default code equals only another null.
    if (o instanceof ErrorConfig) {
      ErrorConfig that = (ErrorConfig) o;
      return ((this.defaultSplitInstallErrorCode == null) ? (that.defaultSplitInstallErrorCode() == null) : this.defaultSplitInstallErrorCode.equals(that.defaultSplitInstallErrorCode()))
           && (this.splitInstallErrorCodeByModule.equals(that.splitInstallErrorCodeByModule()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-xor with 1000003 over the same two fields that equals compares, so equal
    // configs hash alike; a null default code contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (defaultSplitInstallErrorCode == null) ? 0 : this.defaultSplitInstallErrorCode.hashCode();
    h *= 1000003;
    h ^= this.splitInstallErrorCodeByModule.hashCode();
    return h;
  }

}
