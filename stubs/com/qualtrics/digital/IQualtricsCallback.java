// Stand-in for the Qualtrics SDK's targeting callback (com.qualtrics.digital; no registry serves it).
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult targetingResult);
}
