/*
 * Supplies the About presenter and wires AboutActivity, keeping one AboutComponent in
 * ComponentsManager so later activity instances reuse it and its scoped presenter.
 */
package com.telvovan.henle.about.dagger;

import android.os.Bundle;

import com.telvovan.henle.about.AboutActivity;
import com.telvovan.henle.about.AboutPresenter;
import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {

  /**
   * Scoped to AboutScope, so each component builds one presenter from the app's AboutService and
   * EventBus.
   */
  @Provides @AboutScope
  public AboutPresenter providePurchasePresenter(AboutService service, EventBus eventBus) {
    return new AboutPresenter(service, eventBus);
  }

  public static void inject(AboutActivity activity, Bundle savedInstanceState){
    // Reuse the stored component when one is present; otherwise build one on the app component,
    // store it under KEY, then inject.
    if(ComponentsManager.get().containsComponent(AboutComponent.KEY)){
      AboutComponent component = (AboutComponent)ComponentsManager.get().getBaseComponent(AboutComponent.KEY);
      component.inject(activity);
    } else {
      final ApplicationComponent appComponent = ComponentsManager.get().getAppComponent();
      AboutModule aboutModule = new AboutModule();
      AboutComponent aboutComponent = DaggerAboutComponent.builder()
          .applicationComponent(appComponent)
          .aboutModule(aboutModule)
          .build();
      ComponentsManager.get().putBaseComponent(AboutComponent.KEY, aboutComponent);
      aboutComponent.inject(activity);
    }
  }
}
