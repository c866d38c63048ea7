package androidx.databinding;

/**
 * Stands in for the DataBindingComponent interface that the data binding compiler generates for an
 * app (no annotation processor runs in this build). The app declares no binding adapter that needs
 * an instance, so the interface has no getter; it is here in stubs/ because the Dabirva mapper
 * stand-in needs it as well as the app.
 */
public interface DataBindingComponent {
}
