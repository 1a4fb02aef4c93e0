/*
 * Supplies the two library presenters and keeps one component per screen key, so presenters
 * outlive fragment re-creation. Each setup method builds a key and reuses the component already
 * stored under it in ComponentsManager. If none is stored, it builds one from the application
 * component and a module carrying that screen's data, stores it, and then injects the fragment.
 * Both provider methods are library-scoped, so every fragment injected through one stored
 * component receives the same presenter.
 */
package com.telvovan.henle.library.dagger;

import com.telvovan.henle.api.model.library.LibraryBundle;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.bundle.LibraryBundleFragment;
import com.telvovan.henle.library.bundle.LibraryBundlePresenter;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantFragment;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LibraryModule {
    /**
     * Read only by the bundle presenter binding; setup for work variant fragments passes 0.
     */
    private final int position;
    /**
     * Read only by the work variant presenter binding; it is null for modules built for bundle
     * fragments.
     */
    private final LibraryBundle libraryBundle;

    public LibraryModule(int position, LibraryBundle libraryBundle) {
        this.position = position;
        this.libraryBundle = libraryBundle;
    }

    @Provides
    @LibraryScope
    public LibraryWorkVariantPresenter provideLibraryWorkVariantPresenter(LibraryService libraryService, UserService userService, EventBus eventBus) {
        return new LibraryWorkVariantPresenter(libraryService, userService, eventBus, libraryBundle);
    }

    @Provides
    @LibraryScope
    public LibraryBundlePresenter provideLibraryBundlePresenter(LibraryService libraryService, EventBus eventBus) {
        return new LibraryBundlePresenter(position, libraryService, eventBus);
    }

    public static void setup(LibraryWorkVariantFragment fragment) {
        LibraryBundle libraryBundle = null;
        // The bundle is optional: with no arguments, or no LibraryBundle entry, it stays null and
        // the key gets an empty suffix.
        if (fragment.getArguments() != null && fragment.getArguments().containsKey("LibraryBundle")) {
            libraryBundle = (LibraryBundle) fragment.requireArguments().getSerializable("LibraryBundle");
        }
        // A bundle titled Sonatas gives LibraryComponent0Sonatas. No bundle gives
        // LibraryComponent0, which is also the key setup(LibraryBundleFragment, 0) uses, so those
        // two screens then share one component.
        String componentKey = LibraryComponent.KEY + 0 + (libraryBundle == null ? "" : libraryBundle.getTitle());
        if (ComponentsManager.get().containsComponent(componentKey)) {
            LibraryComponent baseComponent = (LibraryComponent) ComponentsManager.get().getBaseComponent(componentKey);
            baseComponent.inject(fragment);

        } else {
            ComponentsManager componentsManager = ComponentsManager.get();
            ApplicationComponent applicationComponent = componentsManager.getAppComponent();
            LibraryModule module = new LibraryModule(0, libraryBundle);
            LibraryComponent componentLib = DaggerLibraryComponent.builder()
                    .applicationComponent(applicationComponent)
                    .libraryModule(module)
                    .build();
            // The component is stored before injecting, so the next setup with this key takes the
            // reuse branch.
            componentsManager.putBaseComponent(componentKey, componentLib);
            componentLib.inject(fragment);
        }
    }

    public static void setup(LibraryBundleFragment fragment, int position) {
        // Position 1 gives LibraryComponent1, so each tab gets its own component holding that
        // tab's bundle presenter.
        String componentKey = LibraryComponent.KEY + position;
        if (ComponentsManager.get().containsComponent(componentKey)) {
            LibraryComponent baseComponent = (LibraryComponent) ComponentsManager.get().getBaseComponent(componentKey);
            baseComponent.inject(fragment);

        } else {
            ComponentsManager componentsManager = ComponentsManager.get();
            ApplicationComponent applicationComponent = componentsManager.getAppComponent();
            // No bundle is passed here; the bundle presenter injected into this fragment does not
            // take one.
            LibraryModule module = new LibraryModule(position, null);
            LibraryComponent componentLib = DaggerLibraryComponent.builder()
                    .applicationComponent(applicationComponent)
                    .libraryModule(module)
                    .build();
            componentsManager.putBaseComponent(componentKey, componentLib);
            componentLib.inject(fragment);
        }
    }
}
