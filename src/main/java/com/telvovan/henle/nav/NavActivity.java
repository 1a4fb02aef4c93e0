/*
 * Hosts the bottom navigation bar, a Navigation component host and a search button, and acts as
 * the view for NavPresenter. Bar selections navigate through the NavController. Each destination
 * change checks the matching bar item and tells the presenter when the library is entered. While
 * the activity is resumed, each change also lets the presenter decide whether the search button
 * shows. The presenter must be attached in onCreate before initialise runs, since initialise
 * already calls into it; it is detached and destroyed in onDestroy. The selected tab comes from
 * the launch intent on a fresh start or a new intent, and from saved state on recreation.
 */
package com.telvovan.henle.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.WindowCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.parse.UserSettings;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.fragments.MessageDialogFragment;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.databinding.ActivityNavBinding;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.nav.datatransfer.TransferRequestFragment;
import com.telvovan.henle.store.devices.DevicesListDialog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class NavActivity extends BaseActivity
    implements NavPresenter.View, NavController.OnDestinationChangedListener {

  /**
   * Intent extra key holding the menu id to open when the activity is started or receives a new
   * intent.
   */
  private static final String SELECTED_POSITION = "selected_position";
  /**
   * Saved-state key for the bar's selected item id, read back in initialise after recreation.
   */
  private static final String SELECTED_POSITION_ID = "selected_position_id";

  /**
   * These menu ids serve as route values for start() and are compared with destination ids, since
   * selecting a bar item navigates to the destination with the same id.
   */
  public static final int PLAYLIST = R.id.menu_playlist;
  public static final int STORE = R.id.menu_store;
  public static final int LIBRARY = R.id.menu_library;
  public static final int ACCOUNT = R.id.menu_account;

  @Inject
  NavPresenter presenter;
  @Inject
  EventBus eventBus;

  CardView transferredMessage;
  FloatingActionButton search;

  private NavHostFragment navHostFragment;

  private DevicesListDialog dialog;

  NavigationBarView navView;

  /**
   * route should be one of the menu constants above; initialise reads it back from the
   * SELECTED_POSITION extra.
   */
  public static void start(int route, Context context) {
    Intent intent = new Intent(context, NavActivity.class);
    intent.putExtra(SELECTED_POSITION, route);
    context.startActivity(intent);
  }

  /**
   * Acts on the current destination: the library posts a search event through the presenter, the
   * store opens SearchActivity, and any other destination does nothing. Throws if the controller
   * has no current destination.
   */
  void search() {
    int id = Objects.requireNonNull(getNavController().getCurrentDestination()).getId();
    if (id == LIBRARY) {
      presenter.startLibrarySearch();
    } else if (id == STORE) {
      SearchActivity.start(0, this);
    }
  }

  void onTransferDismiss() {
    presenter.dismissTransferredMessage();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

    NavModule.inject(this);
    ActivityNavBinding binding = ActivityNavBinding.inflate(getLayoutInflater());
    navView = binding.navigation;
    transferredMessage = binding.transferredMessage;
    search = binding.search;
    binding.search.setOnClickListener(view -> search());
    binding.btnTransferredData.setOnClickListener(view -> onTransferDismiss());

    // Get the NavHostFragment
    this.navHostFragment =
        (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

    setContentView(binding.getRoot());

    presenter.attachView(this);

    initialise(
        getIntent(),
        savedInstanceState
    );
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    initialise(intent, null);
  }

  /**
   * onNewIntent passes a null bundle, so a new intent always takes the intent path. On that path
   * the presenter is also told the route, so the search button matches it before any destination
   * callback arrives.
   */
  private void initialise(Intent intent, Bundle savedInstanceState) {
    setupWithNavController(navView, getNavController());

    if (savedInstanceState == null) {
      int store = intent.getIntExtra(SELECTED_POSITION, 0);
      navView.setSelectedItemId(store);
      presenter.displaySearch(store);
    } else {
      // Falls back to LIBRARY if the saved bundle lacks the key.
      int position = savedInstanceState.getInt(SELECTED_POSITION_ID, LIBRARY);
      navView.setSelectedItemId(position);
    }
  }

  /**
   * The activity's own destination listener is registered only while resumed and removed in
   * onPause, so search-button updates stop while the activity is in the background.
   */
  @Override protected void onResume() {
    super.onResume();
    getNavController().addOnDestinationChangedListener(this);
  }

  @Override protected void onPause() {
    super.onPause();
    getNavController().removeOnDestinationChangedListener(this);
  }

  private NavController getNavController() {
    return Objects.requireNonNull(navHostFragment).getNavController();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(SELECTED_POSITION_ID, navView.getSelectedItemId());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    presenter.destroy();
  }

  @Override public void showExpiryMessage(String date) {
    MessageDialogFragment.show(
        getString(R.string.member_account_expiring),
        getString(R.string.account_institution_member_desc, date),
        getString(R.string.button_continue),
        null,
        this
    );
  }

  @Override public void showMemberAccountExpired() {
    showAccountTransferOptions();
  }

  @Override public void showTransferRequest(String email) {
    TransferRequestFragment.show(email, this);
  }

  @Override public void showTransferredMessage() {
    transferredMessage.setVisibility(View.VISIBLE);
  }

  @Override public void dismissTransferredMessage() {
    transferredMessage.setVisibility(View.GONE);
  }

  @Override public void showDeviceLimitReached(List<UserSettings.Device> listOfDevices) {
    // Keeps the dialog so that a later ContinueEvent, routed through the presenter, can close it.
    dialog = DevicesListDialog.show(this);
  }

  @Override public void dismissDeviceListDialog() {
    // Nothing to dismiss if the device-limit dialog was never shown.
    if (dialog == null) {
      return;
    }
    dialog.dismiss();
  }

  /**
   * The playlist tab is visible only when the user is logged in. The account badge shows the local
   * credit balance only for a logged-in user who is not an institution member: a balance of 12
   * shows 12. In every other case the badge is hidden.
   */
  @Override public void setupNav(boolean isLoggedIn) {
    BadgeDrawable badge;
    Menu menu = navView.getMenu();
    menu.findItem(PLAYLIST).setVisible(isLoggedIn);

    navView.invalidate();

    badge = navView.getOrCreateBadge(NavActivity.ACCOUNT);
    if (isLoggedIn && !presenter.isInstitutionMember()) {
      badge.setVisible(true);
      badge.setNumber(presenter.getCredits());
    } else {
      badge.setVisible(false);
    }
  }

  @Override public void displaySearch(boolean visibility) {
    if (visibility) {
      search.show();
    } else {
      search.hide();
    }
  }

  private void setupWithNavController(NavigationBarView navBar, NavController navController) {
    navBar.setOnItemSelectedListener(item -> NavigationUI.onNavDestinationSelected(item, navController));
    navBar.setOnItemReselectedListener(item -> {
      // Empty listener to prevent recreating the current destination when it is selected.
    });
    // The bar is held weakly so the controller's listener does not keep it alive; once the bar is
    // gone, the listener removes itself on its next call.
    final WeakReference<NavigationBarView> weakReference = new WeakReference<>(navBar);
    navController.addOnDestinationChangedListener(
        new NavController.OnDestinationChangedListener() {
          @Override
          public void onDestinationChanged(
              @NonNull NavController controller,
              @NonNull NavDestination destination, @Nullable Bundle arguments
          ) {
            NavigationBarView view = weakReference.get();
            if (view == null) {
              navController.removeOnDestinationChangedListener(this);
              return;
            }

            Menu menu = view.getMenu();
            // Checks every item whose id matches the destination or one of its parent graphs;
            // entering the library also asks the presenter to look for a transferred-data message.
            for (int h = 0, size = menu.size(); h < size; h++) {
              MenuItem item = menu.getItem(h);
              if (matchDestination(destination, item.getItemId())) {
                item.setChecked(true);
                if (LIBRARY == item.getItemId()) {
                  presenter.onLibrarySelected();
                }
              }
            }
          }
        });
  }

  /**
   * Walks up the parent chain until an id equals destId or the root graph is reached, then
   * compares. A screen nested inside the graph with id LIBRARY matches the LIBRARY item, while a
   * root-level screen with another id matches nothing.
   */
  boolean matchDestination(
      @NonNull NavDestination destination, @IdRes int destId
  ) {
    NavDestination currentDestination = destination;
    while (currentDestination.getId() != destId
        && currentDestination.getParent() != null) {
      currentDestination = currentDestination.getParent();
    }
    return currentDestination.getId() == destId;
  }

  /**
   * Hands the new destination id to the presenter, which decides whether the search button shows.
   */
  @Override public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
    presenter.displaySearch(destination.getId());
  }

  @NonNull @Override public String getActivityLabel() {
    return "";
  }
}
