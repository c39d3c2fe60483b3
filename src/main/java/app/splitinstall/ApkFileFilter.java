/*
 * Accepts files whose names end with ".apk", case-sensitively; the filter keeps no state, so one
 * instance is shared through INSTANCE.
 */
package app.splitinstall;

import java.io.File;
import java.io.FileFilter;

public final class ApkFileFilter implements FileFilter {
  public static final ApkFileFilter INSTANCE = new ApkFileFilter();

  @Override
  public final boolean accept(File file) {
    return file.getName().endsWith(".apk");
  }
}
