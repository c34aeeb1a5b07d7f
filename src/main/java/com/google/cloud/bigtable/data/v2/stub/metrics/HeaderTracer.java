/*
 * Bundles a Tagger, a StatsRecorder and a fixed tag map into an immutable value made through a
 * generated AutoValue builder. toBuilder starts a builder that already holds an existing value's
 * properties, so one property can be changed and the value rebuilt.
 */
package com.google.cloud.bigtable.data.v2.stub.metrics;

import io.opencensus.stats.StatsRecorder;
import io.opencensus.tags.TagKey;
import io.opencensus.tags.TagValue;
import io.opencensus.tags.Tagger;

import java.util.Map;

/** Holds the tagger, stats recorder and stats attributes used to record header metrics. */
public abstract class HeaderTracer {

  public abstract Tagger getTagger();

  public abstract StatsRecorder getStats();

  public abstract Map<TagKey, TagValue> getStatsAttributes();

  public abstract Builder toBuilder();

  public static Builder newBuilder() {
    return new AutoValue_HeaderTracer.Builder();
  }

  public abstract static class Builder {

    public abstract Builder setTagger(Tagger tagger);

    public abstract Builder setStats(StatsRecorder stats);

    public abstract Builder setStatsAttributes(Map<TagKey, TagValue> statsAttributes);

    abstract HeaderTracer autoBuild();

    /**
     * Delegates to the generated autoBuild, which throws IllegalStateException naming any property
     * that was never set.
     */
    public HeaderTracer build() {
      return autoBuild();
    }
  }
}
