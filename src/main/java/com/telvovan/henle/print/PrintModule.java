/*
 * Supplies the print screen's presenter and performs the activity's injection. A stored
 * PrintComponent is reused only when the activity is being recreated from saved state.
 */
package com.telvovan.henle.print;

import android.os.Bundle;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;

import dagger.Module;
import dagger.Provides;

@Module
public class PrintModule {

    @Provides
    @PrintScope
    public PrintPresenter providePrintPresenter(EventBus eventBus) {
        return new PrintPresenter(eventBus);
    }

    static void inject(final PrintActivity activity, Bundle savedInstanceState) {
        // Both conditions are required. On a fresh launch, savedInstanceState is null, so a new
        // component, and with it a new presenter, is built and stored under the same key.
        if (ComponentsManager.get().containsComponent(PrintComponent.KEY) && savedInstanceState != null) {
            ((PrintComponent) ComponentsManager.get().getBaseComponent(PrintComponent.KEY)).inject(activity);
        } else {
            ApplicationComponent applicationComponent = ComponentsManager.get().getAppComponent();
            PrintModule module = new PrintModule();
            PrintComponent printComponent =
                    DaggerPrintComponent.builder()
                            .applicationComponent(applicationComponent)
                            .printModule(module)
                            .build();

            ComponentsManager.get().putBaseComponent(PrintComponent.KEY, printComponent);
            printComponent.inject(activity);
        }
    }
}
