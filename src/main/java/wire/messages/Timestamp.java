package wire.messages;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Seconds plus nanos, both long and both 0 unless set.
 */
public final class Timestamp {

  private static final Timestamp DEFAULT_INSTANCE = new TimestampBuilder().build();

  private final long seconds;
  private final long nanos;

  Timestamp(long seconds, long nanos) {
    this.seconds = seconds;
    this.nanos = nanos;
  }

  /**
   * Returns a new {@link TimestampBuilder} for creating instances of {@link Timestamp}.
   *
   * @return the new builder
   */
  public static TimestampBuilder newBuilder() {
    return new TimestampBuilder();
  }

  @Protobuf(tag = 2)
  public long getNanos() {
    return nanos;
  }

  @Protobuf(tag = 1)
  public long getSeconds() {
    return seconds;
  }

  /**
   * Builder for creating instances of {@link Timestamp}.
   */
  public static final class TimestampBuilder {

    private long seconds = 0L;
    private long nanos = 0L;

    TimestampBuilder() {}

    /**
     * Builds a new {@link Timestamp}.
     *
     * @return built class
     */
    public Timestamp build() {
      // Neither field is range-checked. Negative seconds, or nanos outside 0 to 999,999,999, are
      // kept as given.
      return new Timestamp(seconds, nanos);
    }

    public TimestampBuilder setNanos(long nanos) {
      this.nanos = nanos;
      return this;
    }

    public TimestampBuilder setSeconds(long seconds) {
      this.seconds = seconds;
      return this;
    }
  }
}
