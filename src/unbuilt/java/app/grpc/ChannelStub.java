package app.grpc;

/**
 * Stub implementation for a channel-based stub.
 */
public abstract class ChannelStub<S extends ChannelStub<S>> extends AbstractStub<S> {

  /**
   * Adds nothing; exists so channel-bound stubs share the base self-typed signature.
   */
  public ChannelStub(tp.b_2 channel, io.grpc.b_2 callOptions) {
    super(channel, callOptions);
  }
}
