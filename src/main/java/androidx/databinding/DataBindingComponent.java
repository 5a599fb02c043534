package androidx.databinding;

// Written by the data-binding compiler in a normal build; this app has no binding adapters needing an instance.
public interface DataBindingComponent {
}
