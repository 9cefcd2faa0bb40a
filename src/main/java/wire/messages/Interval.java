package wire.messages;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Pair of long bounds, both 0 unless set.
 */
public final class Interval {

  private static final Interval DEFAULT_INSTANCE = new IntervalBuilder().build();

  private final long start;
  private final long end;

  Interval(long start, long end) {
    this.start = start;
    this.end = end;
  }

  /**
   * Returns a new {@link IntervalBuilder} for creating instances of {@link Interval}.
   *
   * @return the new builder
   */
  public static IntervalBuilder newBuilder() {
    return new IntervalBuilder();
  }

  @Protobuf(tag = 1)
  public long getStart() {
    return start;
  }

  @Protobuf(tag = 2)
  public long getEnd() {
    return end;
  }

  /**
   * Builder for creating instances of {@link Interval}.
   */
  public static final class IntervalBuilder {

    private long start = 0L;
    private long end = 0L;

    IntervalBuilder() {}

    /**
     * Builds a new {@link Interval}.
     *
     * @return built class
     */
    public Interval build() {
      // There is no check that start is not after end. Any pair of longs is kept as given.
      return new Interval(start, end);
    }

    public IntervalBuilder setStart(long start) {
      this.start = start;
      return this;
    }

    public IntervalBuilder setEnd(long end) {
      this.end = end;
      return this;
    }
  }
}
