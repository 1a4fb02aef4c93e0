/*
 * Builds one injection graph per Buyable and injects the buy fragment from it. The static inject
 * either creates a component from the application component and a new module, or reuses one that
 * ComponentsManager holds under a key derived from the Buyable. The scoped provider methods here
 * then yield one presenter and one service per component.
 */
package com.telvovan.henle.store.buy.dagger;

import android.content.Context;
import android.os.Bundle;

import com.telvovan.henle.api.HenleApi;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.store.buy.BuyFragment;
import com.telvovan.henle.store.buy.BuyPresenter;
import com.telvovan.henle.store.buy.BuyService;
import com.telvovan.henle.store.buy.add_to_library.AddToLibraryPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BuyModule {
	/**
	 * provideBuyable hands back this exact reference, so every object built by one component sees
	 * the same Buyable.
	 */
	private final Buyable buyable;

	public BuyModule(Buyable buyable) {
		this.buyable = buyable;
	}

	@BuyScope
	@Provides
	public BuyPresenter provideSalesUnitPresenter(Context context, UserService userService, BuyService buyService, PaymentProcessor paymentProcessor, EventBus eventBus) {
		// BuyPresenter's constructor takes paymentProcessor before buyService, the reverse of this
		// method's parameter order, so both lists must be kept in step when either changes.
		return new BuyPresenter(context, userService, paymentProcessor, buyService, eventBus);
	}

	@BuyScope
	@Provides
	public AddToLibraryPresenter provideAddToLibraryPresenter(UserService userService) {
		return new AddToLibraryPresenter(userService);
	}

	@BuyScope
	@Provides
	public Buyable provideBuyable() {
		return buyable;
	}

	@BuyScope
	@Provides
	public BuyService provideSalesUnitService(HenleApi henleApi, S3Api amazonApi,
	                                          ParseFunctionApi parseFunctionApi,
	                                          Buyable buyable, LibraryService libraryService) {
		return new BuyService(henleApi, amazonApi, parseFunctionApi, buyable, libraryService);
	}

	public static void inject(BuyFragment fragment, Buyable buyable, Bundle savedInstanceState) {
		String buyableKey = getKey(buyable);

		// A fresh component is built when nothing is stored under the key or when there is no
		// saved state, which is the case when the fragment is shown anew. Only a restore that
		// finds a stored component reuses it, so the restored fragment gets the same scoped
		// presenter as before.
		if (!ComponentsManager.get().containsComponent(buyableKey) || savedInstanceState == null) {
			ApplicationComponent appComponent = ComponentsManager.get().getAppComponent();
			BuyModule buyModule = new BuyModule(buyable);
			BuyComponent buyableComponent = DaggerBuyComponent.builder().applicationComponent(appComponent)
					.buyModule(buyModule).build();

			ComponentsManager.get().putBaseComponent(buyableKey, buyableComponent);
			buyableComponent.inject(fragment);
		} else {
			BuyComponent component = (BuyComponent) ComponentsManager.get().getBaseComponent(buyableKey);
			component.inject(fragment);
		}
	}

	public static String getKey(Buyable buyable) {
		// Whatever getHk returns is turned to text, so an hk of 42 gives the key 42Buyable, and
		// two Buyables with equal hk share one slot.
		return buyable.getHk() + "Buyable";
	}
}
