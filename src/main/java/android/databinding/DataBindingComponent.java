package android.databinding;

/**
 * The app's binding component. Every binding adapter of the app is static, so it supplies no
 * adapter instances.
 */
public interface DataBindingComponent {
}
