package com.telvovan.henle.common.mvp;

import android.app.Activity;

/**
 * Ties a presenter to a view's life: attach on resume, detach on pause, and destroy only when the
 * hosting activity is finishing (presenters live in cached components and survive rotation).
 */
public class MVPLifeCycle {

    public void onAttachView(Presenter presenter, PresenterView view) {
        presenter.attachView(view);
    }

    public void onDetachView(Presenter presenter) {
        presenter.detachView();
    }

    public void onDestroy(Activity activity, Presenter presenter) {
        if (activity == null || activity.isFinishing()) {
            presenter.destroy();
        }
    }
}
