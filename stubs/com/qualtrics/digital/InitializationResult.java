// Stand-in for the Qualtrics SDK's InitializationResult (com.qualtrics.digital; no registry serves it): one intercept's load outcome, read by no caller.
package com.qualtrics.digital;

public final class InitializationResult {
}
