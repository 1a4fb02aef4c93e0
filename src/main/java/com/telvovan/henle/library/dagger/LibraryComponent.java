/*
 * Declares the library-scoped component built from LibraryModule on top of ApplicationComponent,
 * with injection entry points for the work variant and bundle fragments.
 */
package com.telvovan.henle.library.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;
import com.telvovan.henle.library.bundle.LibraryBundleFragment;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantFragment;

import dagger.Component;

@LibraryScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = LibraryModule.class
)
public interface LibraryComponent extends BaseComponent {
    /**
     * Prefix for the keys under which LibraryModule.setup stores component instances.
     */
    String KEY = createKey();

    static String createKey() {
        return "LibraryComponent";
    }

    void inject(LibraryWorkVariantFragment fragment);

    void inject(LibraryBundleFragment fragment);
}
