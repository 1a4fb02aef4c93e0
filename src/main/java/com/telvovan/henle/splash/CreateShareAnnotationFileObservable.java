package com.telvovan.henle.splash;

import android.content.Context;

import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.rx.SimpleObservable;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Subscriber;

public class CreateShareAnnotationFileObservable extends SimpleObservable<String> {

    @Inject
    Context context;
    @Inject
    GsonCache gsonCache;

    AnnotationShare annotationShare;

    public CreateShareAnnotationFileObservable(AnnotationShare annotationShare) {
        // Injection happens in the constructor, so context and gsonCache are set before call()
        // runs.
        ComponentsManager.get().getAppComponent().inject(this);
        this.annotationShare = annotationShare;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            subscriber.onNext(createFile());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private String createFile() {
        try {
            /**
             * We clean the ID as we are sharing/exporting this layer and we want to create
             * a new one in the importing device.
             */
            // A copy, so the layer the score still holds keeps its id.
            AnnotationShare annotationShare = gsonCache.fromJson(gsonCache.toJson(this.annotationShare), AnnotationShare.class);
            annotationShare.getAnnotationLayer().setId(null);

            // The file is named after the layer, so two layers with the same name write to the
            // same file in the external cache dir.
            File file = new File(context.getExternalCacheDir(), annotationShare.getAnnotationLayer().getName() + ".henlelayer");
            gsonCache.writeToFile(file, annotationShare, AnnotationShare.class);

            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
