/*
 * Holds a tagger, a stats recorder and a map of tag attributes as an immutable value behind the
 * abstract HeaderTracer accessors. Instances are made only through the nested Builder: its setters
 * reject null, and autoBuild checks that all three properties were set before calling the private
 * constructor. toBuilder seeds a new Builder from an existing instance, so a copy with one
 * property changed can be built. Equality and hashing use all three properties.
 */
package com.google.cloud.bigtable.data.v2.stub.metrics;

import io.opencensus.stats.StatsRecorder;
import io.opencensus.tags.TagKey;
import io.opencensus.tags.TagValue;
import io.opencensus.tags.Tagger;

import java.util.Map;

final class AutoValue_HeaderTracer extends HeaderTracer {

  private final Tagger tagger;

  private final StatsRecorder stats;

  private final Map<TagKey, TagValue> statsAttributes;

  private AutoValue_HeaderTracer(
      Tagger tagger,
      StatsRecorder stats,
      Map<TagKey, TagValue> statsAttributes) {
    this.tagger = tagger;
    this.stats = stats;
    this.statsAttributes = statsAttributes;
  }

  @Override
  public Tagger getTagger() {
    return tagger;
  }

  @Override
  public StatsRecorder getStats() {
    return stats;
  }

  @Override
  public Map<TagKey, TagValue> getStatsAttributes() {
    return statsAttributes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any HeaderTracer and compares through its getters, so another implementation with
    // equal properties also counts as equal.
    if (o instanceof HeaderTracer) {
      HeaderTracer that = (HeaderTracer) o;
      return this.tagger.equals(that.getTagger())
          && this.stats.equals(that.getStats())
          && this.statsAttributes.equals(that.getStatsAttributes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by a constant before each XOR, so the order of properties matters: swapping two
    // property values generally changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.tagger.hashCode();
    h$ *= 1000003;
    h$ ^= this.stats.hashCode();
    h$ *= 1000003;
    h$ ^= this.statsAttributes.hashCode();
    return h$;
  }

  @Override
  public HeaderTracer.Builder toBuilder() {
    return new AutoValue_HeaderTracer.Builder(this);
  }

  static final class Builder extends HeaderTracer.Builder {
    private Tagger tagger;
    private StatsRecorder stats;
    private Map<TagKey, TagValue> statsAttributes;
    /**
     * Starts with every property null, and each one must be set before autoBuild.
     */
    Builder() {
    }
    /**
     * Copies the source's references, so the attributes map object is shared with the source
     * rather than duplicated.
     */
    private Builder(HeaderTracer source) {
      this.tagger = source.getTagger();
      this.stats = source.getStats();
      this.statsAttributes = source.getStatsAttributes();
    }
    @Override
    public HeaderTracer.Builder setTagger(Tagger tagger) {
      // Because null is rejected here, the null checks in autoBuild only catch properties that
      // were never set.
      if (tagger == null) {
        throw new NullPointerException("Null tagger");
      }
      this.tagger = tagger;
      return this;
    }
    @Override
    public HeaderTracer.Builder setStats(StatsRecorder stats) {
      if (stats == null) {
        throw new NullPointerException("Null stats");
      }
      this.stats = stats;
      return this;
    }
    @Override
    public HeaderTracer.Builder setStatsAttributes(Map<TagKey, TagValue> statsAttributes) {
      if (statsAttributes == null) {
        throw new NullPointerException("Null statsAttributes");
      }
      this.statsAttributes = statsAttributes;
      return this;
    }
    @Override
    HeaderTracer autoBuild() {
      // Collects every missing name before throwing; with only tagger set, the message is "Missing
      // required properties: stats statsAttributes".
      if (this.tagger == null
          || this.stats == null
          || this.statsAttributes == null) {
        StringBuilder missing = new StringBuilder();
        if (this.tagger == null) {
          missing.append(" tagger");
        }
        if (this.stats == null) {
          missing.append(" stats");
        }
        if (this.statsAttributes == null) {
          missing.append(" statsAttributes");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HeaderTracer(
          this.tagger,
          this.stats,
          this.statsAttributes);
    }
  }

}
