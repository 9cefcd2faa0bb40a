/*
 * Immutable message holding a timestamp, a list of groups, a header and a label, assembled through
 * PayloadBuilder and turned into protobuf bytes by toByteArray. The builder starts with a null
 * timestamp and header, an empty group list and an empty label, so unset fields keep those values
 * in the built message.
 */
package wire.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.proto.Protobuf;

public final class Payload {

  private static final Payload DEFAULT_INSTANCE = new PayloadBuilder().build();

  private final Timestamp timestamp;
  private final List<Group> groups;
  private final Header header;
  private final String label;

  Payload(Timestamp timestamp, List<Group> groups, Header header, String label) {
    this.timestamp = timestamp;
    this.groups = groups;
    this.header = header;
    this.label = label;
  }

  /**
   * Returns a new {@link PayloadBuilder} for creating instances of {@link Payload}.
   *
   * @return the new builder
   */
  public static PayloadBuilder newBuilder() {
    return new PayloadBuilder();
  }

  @Protobuf(tag = 4)
  public String getLabel() {
    return label;
  }

  @Protobuf(tag = 3)
  public Header getHeader() {
    return header;
  }

  @Protobuf(tag = 2)
  public List<Group> getGroups() {
    return groups;
  }

  @Protobuf(tag = 1)
  public Timestamp getTimestamp() {
    return timestamp;
  }

  public byte[] toByteArray() {
    // Encoding is delegated to ProtoEncoderDoNotUse. Field numbers come from the @Protobuf tags on
    // the getters: timestamp 1, groups 2, header 3, label 4.
    return ProtoEncoderDoNotUse.encode(this);
  }

  /**
   * Builder for creating instances of {@link Payload}.
   */
  public static final class PayloadBuilder {

    private Timestamp timestamp = null;

    private List<Group> groups = new ArrayList<>();

    private Header header = null;

    private String label = "";

    PayloadBuilder() {}

    public PayloadBuilder addGroup(Group group) {
      this.groups.add(group);
      return this;
    }

    /**
     * Builds a new {@link Payload}.
     *
     * @return built class
     */
    public Payload build() {
      // The list is wrapped, not copied, so addGroup on this builder after build also changes the
      // groups seen by the built Payload. Callers of getGroups cannot modify it.
      return new Payload(timestamp, Collections.unmodifiableList(groups), header, label);
    }

    public PayloadBuilder setLabel(String label) {
      this.label = label;
      return this;
    }

    public PayloadBuilder setHeader(Header header) {
      this.header = header;
      return this;
    }

    public PayloadBuilder setTimestamp(Timestamp timestamp) {
      this.timestamp = timestamp;
      return this;
    }
  }
}
