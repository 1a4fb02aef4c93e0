/*
 * Loads playlists from PlaylistService and pushes them to the attached View. This happens on
 * demand through doServiceCall and also whenever a PlaylistUpdateEvent arrives over the Otto bus.
 * Both paths reach the view through BasePresenter's doOnView.
 */
package com.telvovan.henle.playlist;

import android.content.Context;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.playlist.PlaylistService;

import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class PlaylistPresenter extends BasePresenter<PlaylistPresenter.View> {
    private final PlaylistService service;

    public PlaylistPresenter(Context context, EventBus bus, PlaylistService service) {
        super(bus);
        this.service = service;
    }

    @Override
    public void attachView(PresenterView view) {
        super.attachView(view);
    }

    public void doServiceCall() {

        Subscriber<List<Playlist>> subscriber = new Subscriber<List<Playlist>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<Playlist> playlists) {
                // Each emitted list replaces what the view shows.
                doOnView(view -> view.showPlaylists(playlists));
            }
        };

        // SafeSubscriber from RxJava 1 lets the inner subscriber receive at most one terminal
        // event and unsubscribes it after that event.
        service.getCachedPlaylists().subscribe(new SafeSubscriber<>(subscriber));

    }

    @Subscribe
    public void playlistUpdateEvent(PlaylistService.PlaylistUpdateEvent event) {
        doOnView(view -> view.showPlaylists(event.getPlaylists()));
    }

    /**
     * Contract the fragment implements to receive playlist lists.
     */
    public interface View extends PresenterView {
        void showPlaylists(List<Playlist> playlists);
    }
}
