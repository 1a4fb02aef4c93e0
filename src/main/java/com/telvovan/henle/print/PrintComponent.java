/*
 * Dagger component for the print screen. It depends on ApplicationComponent and uses PrintModule,
 * and its scope makes PrintScope bindings one per component instance.
 */
package com.telvovan.henle.print;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;

import dagger.Component;

@PrintScope
@Component(dependencies = ApplicationComponent.class, modules = PrintModule.class)
public interface PrintComponent extends BaseComponent {
    /**
     * Key under which PrintModule stores and looks up this component in ComponentsManager.
     */
    static final String KEY = "PrintComponent";

    void inject(PrintActivity printActivity);
}
