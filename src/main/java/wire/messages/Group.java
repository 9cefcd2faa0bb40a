package wire.messages;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group {

  private static final Group DEFAULT_INSTANCE = new GroupBuilder().build();

  private final String name;
  private final List<LogEventDropped> metrics;

  Group(String name, List<LogEventDropped> metrics) {
    this.name = name;
    this.metrics = metrics;
  }

  /**
   * Returns a new {@link GroupBuilder} for creating instances of {@link Group}.
   *
   * @return the new builder
   */
  public static GroupBuilder newBuilder() {
    return new GroupBuilder();
  }

  @Protobuf(tag = 2)
  public List<LogEventDropped> getMetrics() {
    return metrics;
  }

  @Protobuf(tag = 1)
  public String getName() {
    return name;
  }

  /**
   * Builder for creating instances of {@link Group}.
   */
  public static final class GroupBuilder {

    /**
     * When never set, the name stays empty and the metrics stay an empty list.
     */
    private String name = "";

    private List<LogEventDropped> metrics = new ArrayList<>();

    GroupBuilder() {}

    /**
     * Builds a new {@link Group}.
     *
     * @return built class
     */
    public Group build() {
      // Wraps the builder's list without copying it. Later changes to a list passed to setMetrics
      // show through, and a null list makes build throw NullPointerException.
      return new Group(name, Collections.unmodifiableList(metrics));
    }

    public GroupBuilder setMetrics(List<LogEventDropped> metrics) {
      this.metrics = metrics;
      return this;
    }

    public GroupBuilder setName(String name) {
      this.name = name;
      return this;
    }
  }
}
