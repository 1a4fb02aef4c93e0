/*
 * Supplies a HelpScreenPresenter bound to one page position. It also offers a static entry point
 * that injects a fragment through a component cached per position in ComponentsManager. The first
 * call for a position builds and stores that component, and later calls reuse it. Fragments for
 * the same position therefore get the same presenter.
 */
package com.telvovan.henle.score.help.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.score.help.HelpScreenFragment;
import com.telvovan.henle.score.help.HelpScreenPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpScreenModule {
  /**
   * Passed unchanged to each presenter this module creates.
   */
  private final int position;

  public HelpScreenModule(int position) {
    this.position = position;
  }

  @HelpScreenScope
  @Provides
  public HelpScreenPresenter provideHelpPresenter() {
    return new HelpScreenPresenter(position);
  }

  public static void inject(HelpScreenFragment fragment, int position) {
    // The cache key is KEY plus the position, so position 3 gives "HelpScreenComponent3". The
    // lookup runs once to test and again to cast.
    if (ComponentsManager.get().getBaseComponent(HelpScreenComponent.KEY + position) != null) {
      ((HelpScreenComponent) ComponentsManager.get().getBaseComponent(HelpScreenComponent.KEY + position)).inject(
          fragment);
    } else {
      ApplicationComponent applicationComponent = ComponentsManager.get().getAppComponent();
      HelpScreenModule module = new HelpScreenModule(position);
      HelpScreenComponent component = DaggerHelpScreenComponent.builder()
                                                               .applicationComponent(
                                                                   applicationComponent)
                                                               .helpScreenModule(
                                                                   module)
                                                               .build();
      // Stored before injecting, so the next call for this position takes the reuse branch instead
      // of building a second presenter.
      ComponentsManager.get().putBaseComponent(HelpScreenComponent.KEY + position, component);
      component.inject(fragment);
    }


  }
}
