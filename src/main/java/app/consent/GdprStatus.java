/*
 * Three GDPR consent states, each carrying a numeric string code, with unknown as "-1".
 */
package app.consent;

public enum GdprStatus {

    GDPRUnknown("-1"), GDPRDisabled("0"), GDPREnabled("1");

    private final String value;

    GdprStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
