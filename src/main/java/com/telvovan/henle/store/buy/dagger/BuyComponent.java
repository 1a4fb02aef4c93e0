/*
 * Declares the per-purchase injection graph, which draws shared services from the application
 * component, adds BuyModule's bindings, and fills fields of the buy fragment, buy service and
 * add-to-library dialog.
 */
package com.telvovan.henle.store.buy.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;
import com.telvovan.henle.store.buy.BuyFragment;
import com.telvovan.henle.store.buy.BuyService;
import com.telvovan.henle.store.buy.add_to_library.AddToLibraryDialog;

import dagger.Component;

@BuyScope
@Component(dependencies = ApplicationComponent.class, modules = BuyModule.class)
public interface BuyComponent extends BaseComponent {
	void inject(BuyFragment fragment);

	void inject(BuyService service);

	void inject(AddToLibraryDialog addToLibraryDialog);
}
