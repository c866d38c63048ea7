package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;

/**
 * Holds the login screen's views as final fields that are set once by a subclass from the inflated
 * layout.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {

    public final Space spacer;

    public final Button actionButton;

    public final AppCompatEditText inputField;

    public final ExtendedTextInputLayout inputLayout;

    public final RecyclerView recyclerView;

    public final TextView messageView;

    public final ProgressBar progressBar;

    public final FrameLayout container;

    public LoginFragmentBinding(Object _bindingComponent, View _root, Space spacer, Button actionButton, AppCompatEditText inputField, ExtendedTextInputLayout inputLayout, RecyclerView recyclerView, TextView messageView, ProgressBar progressBar, FrameLayout container) {
        // The leading 0 goes straight to the base constructor. This class itself observes nothing
        // and declares no variables.
        super(0, _root, _bindingComponent);

        this.spacer = spacer;

        this.actionButton = actionButton;

        this.inputField = inputField;

        this.inputLayout = inputLayout;

        this.recyclerView = recyclerView;

        this.messageView = messageView;

        this.progressBar = progressBar;

        this.container = container;

    }
}
