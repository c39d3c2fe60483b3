// Stand-in for the Qualtrics SDK's project initialization callback (com.qualtrics.digital; no registry serves it).
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectInitializationCallback {
    void run(Map<String, InitializationResult> results);
}
