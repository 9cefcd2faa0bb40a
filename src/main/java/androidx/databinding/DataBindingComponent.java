package androidx.databinding;

/**
 * The data-binding compiler writes this interface with one getter per binding adapter that is an
 * instance method. This app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
