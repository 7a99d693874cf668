// Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
package androidx.databinding;

/**
 * The component that generated bindings receive for binding adapters. This app declares no
 * adapters, so the component carries nothing.
 */
public interface DataBindingComponent {
}
