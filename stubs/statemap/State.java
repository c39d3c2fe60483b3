// Stand-in for the SMC (State Machine Compiler) Java runtime: a named, numbered state of a generated state machine.
package statemap;

public abstract class State implements java.io.Serializable {
    private final String name;
    private final int id;

    protected State(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
