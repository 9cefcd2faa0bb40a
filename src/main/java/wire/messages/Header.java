package wire.messages;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Message holding one Interval, which stays null unless set.
 */
public final class Header {

  private static final Header DEFAULT_INSTANCE = new HeaderBuilder().build();

  private final Interval interval;

  Header(Interval interval) {
    this.interval = interval;
  }

  /**
   * Returns a new {@link HeaderBuilder} for creating instances of {@link Header}.
   *
   * @return the new builder
   */
  public static HeaderBuilder newBuilder() {
    return new HeaderBuilder();
  }

  @Protobuf(tag = 1)
  public Interval getInterval() {
    return interval;
  }

  /**
   * Builder for creating instances of {@link Header}.
   */
  public static final class HeaderBuilder {

    private Interval interval = null;

    HeaderBuilder() {}

    /**
     * Builds a new {@link Header}.
     *
     * @return built class
     */
    public Header build() {
      // A builder can be reused. Each build gives a new Header that shares the Interval passed in.
      return new Header(interval);
    }

    public HeaderBuilder setInterval(Interval interval) {
      this.interval = interval;
      return this;
    }
  }
}
