/*
 * Tests the generated FakeSession stubs against the example service over an in-process channel,
 * plus a service that overrides nothing and the protobuf descriptors behind the generated ones.
 * start keeps the server and channel in fields so the @After method can shut them down after each
 * test.
 */
package com.google.bigtable.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.Descriptors;
import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.stub.BlockingClientCall;
import io.grpc.stub.StreamObserver;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;

public class FakeSessionGrpcTest {
  private Server server;
  private ManagedChannel channel;

  /**
   * Call at most once per test: a second call replaces both fields, and stop then shuts down only
   * the newer pair.
   */
  private ManagedChannel start(BindableService service) throws Exception {
    String name = InProcessServerBuilder.generateName();
    server = InProcessServerBuilder.forName(name).directExecutor().addService(service).build().start();
    return channel = InProcessChannelBuilder.forName(name).directExecutor().build();
  }

  @After
  public void stop() {
    // A null channel means the test never called start; server is assigned before channel, so a
    // non-null channel implies a server to stop.
    if (channel != null) {
      channel.shutdownNow();
      server.shutdownNow();
    }
  }

  @Test
  public void asyncStubAnswersEachRequestThenCompletes() throws Exception {
    final AtomicInteger responses = new AtomicInteger();
    final CompletableFuture<Integer> completed = new CompletableFuture<>();
    StreamObserver<SessionRequest> requests =
        FakeSessionGrpc.newStub(start(new FakeSessionExample.SessionService())).openSession(
            new StreamObserver<SessionResponse>() {
              @Override
              public void onNext(SessionResponse response) {
                responses.incrementAndGet();
              }

              @Override
              public void onError(Throwable t) {
                completed.completeExceptionally(t);
              }

              @Override
              public void onCompleted() {
                completed.complete(responses.get());
              }
            });
    for (int i = 0; i < 4; i++) {
      requests.onNext(SessionRequest.getDefaultInstance());
    }
    requests.onCompleted();
    // Four requests give four responses; the count is taken at onCompleted, and get throws if
    // onError fired or five seconds pass.
    assertEquals(4, (int) completed.get(5, TimeUnit.SECONDS));
  }

  @Test
  public void blockingV2StubWritesReadsAndEnds() throws Exception {
    BlockingClientCall<SessionRequest, SessionResponse> call =
        FakeSessionGrpc.newBlockingV2Stub(start(new FakeSessionExample.SessionService())).openSession();
    // Writing and then reading in lockstep works because the service answers each request as it
    // arrives; write returning true shows the message was taken.
    for (int i = 0; i < 2; i++) {
      assertTrue(call.write(SessionRequest.getDefaultInstance()));
      assertEquals(SessionResponse.getDefaultInstance(), call.read());
    }
    call.halfClose();
    // The service completes its stream after the half-close, which read reports as null.
    assertNull(call.read());
  }

  @Test
  public void serviceWithoutOpenSessionIsUnimplemented() throws Exception {
    BlockingClientCall<SessionRequest, SessionResponse> call =
        FakeSessionGrpc.newBlockingV2Stub(start(new FakeSessionGrpc.FakeSessionImplBase() {}))
            .openSession();
    call.halfClose();
    try {
      // The status surfaces on read as a checked StatusException; fail runs only if read returns
      // normally.
      call.read();
      fail();
    } catch (StatusException e) {
      assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
    }
  }

  @Test
  public void descriptorsResolveInSchema() {
    // The schema descriptor is cast to the protobuf supplier to reach the Descriptors object and
    // check it against FakeSessionProto.
    Descriptors.ServiceDescriptor service = ((ProtoServiceDescriptorSupplier)
        FakeSessionGrpc.getServiceDescriptor().getSchemaDescriptor()).getServiceDescriptor();
    assertEquals(FakeSessionProto.getDescriptor(), service.getFile());
    assertEquals(FakeSessionGrpc.SERVICE_NAME, service.getFullName());
    Descriptors.MethodDescriptor method = ((ProtoMethodDescriptorSupplier)
        FakeSessionGrpc.getOpenSessionMethod().getSchemaDescriptor()).getMethodDescriptor();
    assertEquals("OpenSession", method.getName());
    // Both flags set means bidirectional streaming, the shape both stubs rely on.
    assertTrue(method.isClientStreaming() && method.isServerStreaming());
  }
}
