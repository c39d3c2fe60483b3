package app.grpc;

import app.oblanex.p0_2;

/**
 * Base type for stubs bound to a channel and a set of call options.
 */
public abstract class AbstractStub<S extends AbstractStub<S>> {

  public final tp.b_2 channel;
  public final io.grpc.b_2 callOptions;

  public AbstractStub(tp.b_2 channel, io.grpc.b_2 callOptions) {
    // Channel is checked by name before storing; call options are stored as given.
    p0_2.O(channel, "channel");
    this.channel = channel;
    this.callOptions = callOptions;
  }
}
