/*
 * Holds the planned outcome of the rest of the start-up story: the URL to load, whether the
 * application is active, how far the sequence has progressed, and whether the main fragment exists
 * at the end. Values are set once through the constructor and afterwards only read, since no other
 * method changes a field. The nested enums pair each state with an integer code taken from Const.
 */
package com.dorritor.global.story;

/**
 * 今後のストーリーを表すクラスです。
 */
public class FutureStory {
    
    // ロードするURLです。
    private String loadURLString_ = null;
    // アプリケーションの状態です。
    private ApplicationState applicationState_ = ApplicationState.INACTIVE;
    // シーケンスの状態です。
    private SequenceState sequenceState_ = SequenceState.INCOMPLETE;
    // 今後のストーリーの終了段階でメインフラグメントが作成されているか否かの状態です。
    private boolean mainFragmentCreated_ = false;
    
    /**
     * コンストラクタです
     */
    public FutureStory (String loadURLString, ApplicationState applicationState, SequenceState sequenceState, boolean mainFragmentCreated) {
        // Every argument is stored as given, including null, replacing the field defaults declared
        // above.
        loadURLString_ = loadURLString;
        applicationState_ = applicationState;
        sequenceState_ = sequenceState;
        mainFragmentCreated_ = mainFragmentCreated;
    }
    
    /**
     * ロードするURLを返します。
     * @return ロードするURLです。
     */
    public String getLoadURLString() {
        return loadURLString_;
    }
    
    /**
     * アプリケーションの状態を返します。
     * @return アプリケーションの状態です。
     */
    public ApplicationState getApplicationState() {
        return applicationState_;
    }
    
    /**
     * シーケンスの状態です。
     * @return  シーケンスの状態です。
     */
    public SequenceState getSequenceState() {
        return sequenceState_;
    }
    
    /**
     * 今後のストーリーの終了段階でメインフラグメントが作成されているか否かの状態を返します。
     * @return 今後のストーリーの終了段階でメインフラグメントが作成されているか否かの状態です。
     */
    public boolean getMainFragmentCreated() {
        return mainFragmentCreated_;
    }
    
    
    /**
     * アプリケーションの状態です。
     */
    public enum ApplicationState {
        INACTIVE(Const.APPLICATION_STATE_INACTIVE),
        ACTIVE(Const.APPLICATION_STATE_ACTIVE);
        
        /**
         * The constructor replaces this default for both constants, so ACTIVE ends up with 1.
         */
        private int applicationState_ = Const.APPLICATION_STATE_INACTIVE;
        
        private ApplicationState(int applicationState) {
            applicationState_ = applicationState;
        }
        
        public int getApplicationState() {
            return applicationState_;
        }
    }
    
    
    /**
     * シーケンスの状態です。
     */
    public enum SequenceState {
        /**
         * シーケンスが未完了です。
         */
        INCOMPLETE(Const.SEQUENCE_STATE_INCOMPLETE),
        /**
         * チュートリアルが完了しました。
         */
        TUTORIAL_ENDED(Const.SEQUENCE_STATE_TUTORIAL_ENDED),
        /**
         * シーケンス開始です。
         */
        START(Const.SEQUENCE_STATE_START),
        /**
         * シーケンス完了です。
         */
        COMPLETE(Const.SEQUENCE_STATE_COMPLETE);
        
        /**
         * The constructor replaces this default: INCOMPLETE 100, TUTORIAL_ENDED 101, START 102,
         * COMPLETE 103, so START.getSequenceState() returns 102.
         */
        private int sequenceState_ = Const.SEQUENCE_STATE_INCOMPLETE;
        
        private SequenceState(int sequenceState) {
            sequenceState_ = sequenceState;
        }
        
        /**
         * シーケンスの状態を返します。
         * @return シーケンスの状態です。
         */
        public int getSequenceState() {
            return sequenceState_;
        }
    }
    
    /**
     * 状態の定数値を持つクラスです。
     */
    static class Const {
      /**
       * アプリケーションの状態を表す定数値です。
       */
      static int APPLICATION_STATE_INACTIVE   = 0;
      /**
       * The enum constants copy these ints once, when their enum class is initialized. Application
       * codes use 0 and 1 and sequence codes start at 100, so the two ranges do not overlap.
       */
      static int APPLICATION_STATE_ACTIVE     = 1;
      /**
       * シーケンスの状態を表す定数値です。
       */
      static int SEQUENCE_STATE_INCOMPLETE    = 100;
      static int SEQUENCE_STATE_TUTORIAL_ENDED= 101;
      static int SEQUENCE_STATE_START         = 102;
      static int SEQUENCE_STATE_COMPLETE      = 103;
    }

}
