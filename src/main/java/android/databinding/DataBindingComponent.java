package android.databinding;

/**
 * The component handed to every binding; no binding adapter of this app is an instance method, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
