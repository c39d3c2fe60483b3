// Stand-in for the Qualtrics SDK's TargetingResult (com.qualtrics.digital; no registry serves it): whether an intercept passed, and its survey URL.
package com.qualtrics.digital;

public final class TargetingResult {

    private final boolean passed;
    private final String surveyUrl;

    public TargetingResult(boolean passed, String surveyUrl) {
        this.passed = passed;
        this.surveyUrl = surveyUrl;
    }

    public boolean passed() {
        return passed;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }
}
