package androidx.databinding;

/**
 * Stand-in for androidx data binding's DataBindingComponent: the app declares no binding adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}
