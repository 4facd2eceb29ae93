/*
 * Stand-in for the data binding runtime (android.databinding), written for this project: only the
 * baseLibrary part of it is served. The app's layouts use no binding adapters of their own, so the
 * component declares nothing.
 */
package android.databinding;

public interface DataBindingComponent {
}
