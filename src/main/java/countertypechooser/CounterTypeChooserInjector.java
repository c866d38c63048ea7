package countertypechooser;

import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment;

/**
 * The fragment component as CounterTypeChooserFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface CounterTypeChooserInjector {

    void inject(CounterTypeChooserFragment fragment);
}
