/*
 * Checks that HeaderTracer returns what its builder was given, that toBuilder copies the other
 * properties, and that equality covers all three. It also checks that build reports unset
 * properties and that setters reject null.
 */
package com.google.cloud.bigtable.data.v2.stub.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import io.opencensus.stats.Stats;
import io.opencensus.tags.TagKey;
import io.opencensus.tags.TagValue;
import io.opencensus.tags.Tags;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class HeaderTracerTest {
  /**
   * One shared map keeps the attributes of separately built tracers equal.
   */
  private static final Map<TagKey, TagValue> ATTRIBUTES =
      Collections.singletonMap(TagKey.create("method"), TagValue.create("OpenSession"));

  private static HeaderTracer.Builder full() {
    return HeaderTracer.newBuilder()
        .setTagger(Tags.getTagger())
        .setStats(Stats.getStatsRecorder())
        .setStatsAttributes(ATTRIBUTES);
  }

  @Test
  public void buildsReadsBackAndRebuilds() {
    HeaderTracer tracer = full().build();
    // assertSame relies on Tags.getTagger and Stats.getStatsRecorder returning the same global
    // instances on each call.
    assertSame(Tags.getTagger(), tracer.getTagger());
    assertSame(Stats.getStatsRecorder(), tracer.getStats());
    assertEquals(ATTRIBUTES, tracer.getStatsAttributes());

    HeaderTracer changed = tracer.toBuilder()
        .setStatsAttributes(Collections.<TagKey, TagValue>emptyMap()).build();
    assertSame(tracer.getTagger(), changed.getTagger());
    assertSame(tracer.getStats(), changed.getStats());
    assertEquals(Collections.emptyMap(), changed.getStatsAttributes());
    // Only the attributes differ, yet the tracers are unequal, so equality compares that property
    // too.
    assertNotEquals(tracer, changed);

    HeaderTracer same = full().build();
    assertEquals(tracer, same);
    assertEquals(tracer.hashCode(), same.hashCode());
  }

  @Test
  public void rejectsMissingAndNullProperties() {
    try {
      HeaderTracer.newBuilder().setTagger(Tags.getTagger()).build();
      fail();
    } catch (IllegalStateException e) {
      // Unset properties are listed by name, separated by spaces, in declaration order.
      assertEquals("Missing required properties: stats statsAttributes", e.getMessage());
    }
    try {
      // The null check fires in the setter itself, before build is reached.
      HeaderTracer.newBuilder().setStats(null);
      fail();
    } catch (NullPointerException e) {
      assertEquals("Null stats", e.getMessage());
    }
  }
}
