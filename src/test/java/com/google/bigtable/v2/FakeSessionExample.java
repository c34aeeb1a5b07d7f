/*
 * Starts an in-process gRPC server with a fake bidirectional session service and drives one
 * session through the callback-based async stub, then one through the blocking-v2 stub, printing
 * how many responses each got. Both stubs share one channel, which is shut down with the server
 * before a HeaderTracer is built from the global OpenCensus tagger and recorder.
 */
package com.google.bigtable.v2;

import com.google.cloud.bigtable.data.v2.stub.metrics.HeaderTracer;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.BlockingClientCall;
import io.grpc.stub.StreamObserver;
import io.opencensus.stats.Stats;
import io.opencensus.tags.TagKey;
import io.opencensus.tags.TagValue;
import io.opencensus.tags.Tags;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Opens one session through the async stub and one through the blocking-v2 stub, then builds a HeaderTracer. */
public final class FakeSessionExample {

  /** Answers each request with one response and completes when the client completes. */
  static final class SessionService extends FakeSessionGrpc.FakeSessionImplBase {
    /**
     * Each call gets its own request observer; it sends one default response per request and
     * completes the response stream when the client completes its side.
     */
    @Override
    public StreamObserver<SessionRequest> openSession(
        final StreamObserver<SessionResponse> responseObserver) {
      return new StreamObserver<SessionRequest>() {
        @Override
        public void onNext(SessionRequest request) {
          responseObserver.onNext(SessionResponse.getDefaultInstance());
        }

        @Override
        public void onError(Throwable t) {}

        @Override
        public void onCompleted() {
          responseObserver.onCompleted();
        }
      };
    }
  }

  public static void main(String[] args) throws Exception {
    // A generated unique name pairs this server with the channel below without clashing with other
    // in-process servers.
    String name = InProcessServerBuilder.generateName();
    Server server = InProcessServerBuilder.forName(name)
        .directExecutor().addService(new SessionService()).build().start();
    ManagedChannel channel = InProcessChannelBuilder.forName(name).directExecutor().build();

    final AtomicInteger received = new AtomicInteger();
    // Either onError or onCompleted releases the latch, so the wait below ends on success or
    // failure.
    final CountDownLatch done = new CountDownLatch(1);
    StreamObserver<SessionRequest> requests = FakeSessionGrpc.newStub(channel).openSession(
        new StreamObserver<SessionResponse>() {
          @Override
          public void onNext(SessionResponse response) {
            received.incrementAndGet();
          }

          @Override
          public void onError(Throwable t) {
            System.out.println("async session failed: " + t);
            done.countDown();
          }

          @Override
          public void onCompleted() {
            System.out.println("async session completed");
            done.countDown();
          }
        });
    for (int i = 0; i < 3; i++) {
      requests.onNext(SessionRequest.getDefaultInstance());
    }
    requests.onCompleted();
    // The wait is capped at five seconds and its result is ignored, so on timeout the printed
    // count can be below three.
    done.await(5, TimeUnit.SECONDS);
    System.out.println("async session: 3 requests sent, " + received.get() + " responses");

    BlockingClientCall<SessionRequest, SessionResponse> call =
        FakeSessionGrpc.newBlockingV2Stub(channel).openSession();
    call.write(SessionRequest.getDefaultInstance());
    // read blocks until a message or the end of the stream, returning null at the end; reading
    // before halfClose gets the answer to the single write, giving count 1.
    int count = call.read() != null ? 1 : 0;
    call.halfClose();
    // After halfClose the service completes the stream, so read returns null and the loop stops;
    // any extra responses would be added to count.
    while (call.read() != null) {
      count++;
    }
    System.out.println("blocking-v2 session: 1 request sent, " + count + " responses, completed");

    channel.shutdownNow();
    server.shutdownNow();

    // The tracer uses no channel, so building it after shutdown works; its attributes map tags
    // method with OpenSession.
    HeaderTracer tracer = HeaderTracer.newBuilder()
        .setTagger(Tags.getTagger())
        .setStats(Stats.getStatsRecorder())
        .setStatsAttributes(Collections.singletonMap(
            TagKey.create("method"), TagValue.create("OpenSession")))
        .build();
    System.out.println("HeaderTracer attributes: " + tracer.getStatsAttributes());
  }
}
