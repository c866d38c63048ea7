package faqcontract;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import de.zalnolor.incontrol.common.CommonActivity;
import de.zalnolor.incontrol.featureapphelpcontact.FaqActivity;

import hilt.ViewModelFactories;

/**
 * The Hilt base of FaqActivity: holds the lazily created activity component manager, and injects
 * the activity (FaqActivityInjector, which the activity component implements) once its context
 * is available.
 */
public abstract class BaseFaqActivity extends CommonActivity implements GeneratedComponentHolder {
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public BaseFaqActivity() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				// The flag is set before inject runs, so later callbacks skip injection.
				if (!injected) {
					injected = true;
					((FaqActivityInjector) generatedComponent()).injectFaqActivity((FaqActivity) BaseFaqActivity.this);
				}
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking, so only one manager is ever created.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
	}

	/** The support fragment manager (V1() is its shrunk name, which FaqActivity calls). */
	public final FragmentManager V1() {
		return getSupportFragmentManager();
	}
}
