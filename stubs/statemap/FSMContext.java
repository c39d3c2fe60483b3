// Stand-in for the SMC (State Machine Compiler) Java runtime `statemap` in the older API that the generated state
// machines use (`_state`, `_transition`); the served net.sf.smc:library names these members differently.
package statemap;

/**
 * Holds one state, while SMC's FSMContext also has getState, push/popState and a debug stream.
 */
public abstract class FSMContext implements java.io.Serializable {
    protected State _state;
    protected String _transition = "";
    private boolean debugFlag;

    protected FSMContext(State initState) {
        _state = initState;
    }

    public abstract void enterStartState();

    public void setState(State state) {
        _state = state;
    }

    public void clearState() {
        _state = null;
    }

    public String getTransition() {
        return _transition;
    }

    public void setDebugFlag(boolean flag) {
        debugFlag = flag;
    }

    public boolean getDebugFlag() {
        return debugFlag;
    }
}
