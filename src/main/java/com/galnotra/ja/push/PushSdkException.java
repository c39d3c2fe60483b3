/*
 * Unchecked exception the push SDK throws for its own failures, such as getInstance before
 * initialize or a failed manifest-based initialize.
 */
package com.galnotra.ja.push;

/**
 * プッシュ通知SDK用の例外クラス
 * 
 */
public class PushSdkException extends RuntimeException {
	
    private static final long serialVersionUID = 1L;

    public PushSdkException(Exception exception) {
        super(exception);
    }

    public PushSdkException(String errorMessage) {
        super(errorMessage);
    }

    public PushSdkException(String errorMessage, Exception exception) {
        super(errorMessage, exception);
    }
}
