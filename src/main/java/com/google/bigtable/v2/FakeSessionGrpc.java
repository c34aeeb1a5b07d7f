/*
 * Provides the gRPC client and server wiring for one bidirectional-streaming method, OpenSession,
 * on the service google.bigtable.v2.FakeSession, which exchanges SessionRequest and
 * SessionResponse messages. A lazily built, cached MethodDescriptor is the shared piece: client
 * stubs start calls with it, bindService registers a server handler under it, and the
 * ServiceDescriptor lists it. Factory methods wrap a Channel in one of four stub styles. Servers
 * implement AsyncService or extend FakeSessionImplBase, and bindService dispatches incoming calls
 * to openSession through a numeric method id. Descriptor suppliers link these gRPC descriptors to
 * the protobuf schema from FakeSessionProto.
 */
package com.google.bigtable.v2;

@io.grpc.stub.annotations.GrpcGenerated
public final class FakeSessionGrpc {

  /**
   * The private constructor leaves the class as a holder of static members that cannot be
   * instantiated.
   */
  private FakeSessionGrpc() {}

  /**
   * Prefix of every full method name, so OpenSession is addressed as
   * "google.bigtable.v2.FakeSession/OpenSession".
   */
  public static final java.lang.String SERVICE_NAME = "google.bigtable.v2.FakeSession";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.bigtable.v2.SessionRequest,
      com.google.bigtable.v2.SessionResponse> getOpenSessionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "OpenSession",
      requestType = com.google.bigtable.v2.SessionRequest.class,
      responseType = com.google.bigtable.v2.SessionResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.bigtable.v2.SessionRequest,
      com.google.bigtable.v2.SessionResponse> getOpenSessionMethod() {
    // Double-checked locking reads the volatile field once into a local and locks only while it is
    // null. The re-check under the lock makes concurrent first callers share one descriptor, and
    // volatile ensures other threads see it fully built. Returning the local avoids a second
    // volatile read.
    io.grpc.MethodDescriptor<com.google.bigtable.v2.SessionRequest, com.google.bigtable.v2.SessionResponse> getOpenSessionMethod;
    if ((getOpenSessionMethod = FakeSessionGrpc.getOpenSessionMethod) == null) {
      synchronized (FakeSessionGrpc.class) {
        if ((getOpenSessionMethod = FakeSessionGrpc.getOpenSessionMethod) == null) {
          // Marshallers come from each message's default instance, the full name joins
          // SERVICE_NAME and "OpenSession" with '/', and the schema supplier resolves the protobuf
          // method by name only when asked.
          FakeSessionGrpc.getOpenSessionMethod = getOpenSessionMethod =
              io.grpc.MethodDescriptor.<com.google.bigtable.v2.SessionRequest, com.google.bigtable.v2.SessionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OpenSession"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.bigtable.v2.SessionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.bigtable.v2.SessionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FakeSessionMethodDescriptorSupplier("OpenSession"))
              .build();
        }
      }
    }
    return getOpenSessionMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FakeSessionStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub uses this factory to create the stub with default CallOptions. Copies
    // made with new options, such as a deadline, go through build() instead.
    io.grpc.stub.AbstractStub.StubFactory<FakeSessionStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FakeSessionStub>() {
        @java.lang.Override
        public FakeSessionStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FakeSessionStub(channel, callOptions);
        }
      };
    return FakeSessionStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all call types for the service
   */
  public static FakeSessionBlockingV2Stub newBlockingV2Stub(io.grpc.Channel channel) {
    // Same construction as newStub, producing the stub whose openSession returns a synchronous
    // BlockingClientCall.
    io.grpc.stub.AbstractStub.StubFactory<FakeSessionBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FakeSessionBlockingV2Stub>() {
        @java.lang.Override
        public FakeSessionBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FakeSessionBlockingV2Stub(channel, callOptions);
        }
      };
    return FakeSessionBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FakeSessionBlockingStub newBlockingStub(io.grpc.Channel channel) {
    // The stub this builds declares no call method, so it cannot start OpenSession. It can still
    // be created and copied with other options.
    io.grpc.stub.AbstractStub.StubFactory<FakeSessionBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FakeSessionBlockingStub>() {
        @java.lang.Override
        public FakeSessionBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FakeSessionBlockingStub(channel, callOptions);
        }
      };
    return FakeSessionBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FakeSessionFutureStub newFutureStub(io.grpc.Channel channel) {
    // As with the blocking stub, the future stub declares no call method, because OpenSession is a
    // streaming call and not a unary one.
    io.grpc.stub.AbstractStub.StubFactory<FakeSessionFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FakeSessionFutureStub>() {
        @java.lang.Override
        public FakeSessionFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FakeSessionFutureStub(channel, callOptions);
        }
      };
    return FakeSessionFutureStub.newStub(factory, channel);
  }

  /**
   * Server implementations override openSession. The default replies to the client with an
   * UNIMPLEMENTED status and ignores any requests it receives.
   */
  public interface AsyncService {

    default io.grpc.stub.StreamObserver<com.google.bigtable.v2.SessionRequest> openSession(
        io.grpc.stub.StreamObserver<com.google.bigtable.v2.SessionResponse> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getOpenSessionMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service FakeSession.
   */
  public static abstract class FakeSessionImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so every subclass registers through the same static bindService and its method-id
     * dispatch.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return FakeSessionGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service FakeSession.
   */
  public static final class FakeSessionStub
      extends io.grpc.stub.AbstractAsyncStub<FakeSessionStub> {
    /**
     * Private: instances come only from FakeSessionGrpc.newStub or from build() when options
     * change.
     */
    private FakeSessionStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FakeSessionStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FakeSessionStub(channel, callOptions);
    }

    /**
     * Each call opens a new ClientCall with this stub's CallOptions. The returned observer sends
     * SessionRequests, and responses, errors and completion arrive on responseObserver.
     */
    public io.grpc.stub.StreamObserver<com.google.bigtable.v2.SessionRequest> openSession(
        io.grpc.stub.StreamObserver<com.google.bigtable.v2.SessionResponse> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getOpenSessionMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service FakeSession.
   */
  public static final class FakeSessionBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<FakeSessionBlockingV2Stub> {
    private FakeSessionBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FakeSessionBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FakeSessionBlockingV2Stub(channel, callOptions);
    }

    @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
    public io.grpc.stub.BlockingClientCall<com.google.bigtable.v2.SessionRequest, com.google.bigtable.v2.SessionResponse>
        openSession() {
      // Returns a call object on which the caller writes requests and reads responses
      // synchronously, instead of supplying observers.
      return io.grpc.stub.ClientCalls.blockingBidiStreamingCall(
          getChannel(), getOpenSessionMethod(), getCallOptions());
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service FakeSession.
   */
  public static final class FakeSessionBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<FakeSessionBlockingStub> {
    private FakeSessionBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FakeSessionBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FakeSessionBlockingStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service FakeSession.
   */
  public static final class FakeSessionFutureStub
      extends io.grpc.stub.AbstractFutureStub<FakeSessionFutureStub> {
    private FakeSessionFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FakeSessionFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FakeSessionFutureStub(channel, callOptions);
    }
  }

  /**
   * Id stored in MethodHandlers to pick the service method to dispatch. OpenSession is the only
   * method, so 0 is the only id.
   */
  private static final int METHODID_OPEN_SESSION = 0;

  /**
   * Implements all four handler interfaces so one class can serve a method of any type. The id
   * chosen in bindService decides which branch runs.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The server implementation that receives dispatched calls, shared by every handler built from
     * it.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Unary and server-streaming entry point. No method of those kinds exists, so any call here
      // raises AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Client- and bidi-streaming entry point. The unchecked casts hold because bindService
      // constructs this handler with SessionRequest and SessionResponse as its type arguments.
      switch (methodId) {
        case METHODID_OPEN_SESSION:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.openSession(
              (io.grpc.stub.StreamObserver<com.google.bigtable.v2.SessionResponse>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Pairs the OpenSession descriptor with a bidi-streaming handler under this service's
    // descriptor. A new method needs its own addMethod call here, a METHODID constant and a case
    // in MethodHandlers.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getOpenSessionMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              com.google.bigtable.v2.SessionRequest,
              com.google.bigtable.v2.SessionResponse>(
                service, METHODID_OPEN_SESSION)))
        .build();
  }

  /**
   * Supplies the protobuf file descriptor and looks up the "FakeSession" service in it, giving
   * reflection-style tooling access to the schema.
   */
  private static abstract class FakeSessionBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    FakeSessionBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.google.bigtable.v2.FakeSessionProto.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("FakeSession");
    }
  }

  /**
   * File-level supplier attached to the ServiceDescriptor built in getServiceDescriptor.
   */
  private static final class FakeSessionFileDescriptorSupplier
      extends FakeSessionBaseDescriptorSupplier {
    FakeSessionFileDescriptorSupplier() {}
  }

  /**
   * Method-level supplier attached to each MethodDescriptor. It resolves the protobuf method by
   * the name given at construction, which is "OpenSession".
   */
  private static final class FakeSessionMethodDescriptorSupplier
      extends FakeSessionBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final java.lang.String methodName;

    FakeSessionMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, volatile so the double-checked locking below publishes a fully
   * built object.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as getOpenSessionMethod. Calling getOpenSessionMethod while
    // holding the class lock cannot deadlock, because Java monitors are reentrant for the thread
    // that owns them.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FakeSessionGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FakeSessionFileDescriptorSupplier())
              .addMethod(getOpenSessionMethod())
              .build();
        }
      }
    }
    return result;
  }
}
