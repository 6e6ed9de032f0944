package androidx.databinding;

/**
 * What the data-binding compiler generates for an app whose binding adapters are all static: an
 * interface without members (the runtime library compiles against it and does not ship it).
 */
public interface DataBindingComponent {
}
