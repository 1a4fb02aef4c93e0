/*
 * Builds implicit intents for e-mail, the web and file sharing, then starts them. All of them
 * except openBrowser go through start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not
 * an Activity, as Android requires for starting an activity from such a context.
 */
package com.telvovan.henle.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.telvovan.henle.R;

import java.io.File;

/**
 * Intents that leave the app: e-mail, browser, sharing a file through the app's FileProvider.
 */
public final class ExternalIntentBuilder {

    /**
     * Must match the authority of a FileProvider declared for the app, or getUriForFile throws.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.telvovan.henle.fileprovider";

    private ExternalIntentBuilder() {
    }

    public static void composeEmail(Context context, String[] addresses) {
        // ACTION_SENDTO with a bare mailto: URI narrows the choice to e-mail apps; the recipients
        // go in EXTRA_EMAIL instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        start(context, intent);
    }

    public static void openHenleWebSite(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.henle_url))));
    }

    /**
     * Starts from the given Activity directly, so no new-task flag is needed.
     */
    public static void openBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void shareAudioFile(Context context, String path, String title) {
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path));
        // The read-grant flag lets the receiving app open the content URI without any file
        // permission of its own.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Wrapping the intent in a chooser shows the app picker each time, titled with the shared
        // file's title.
        start(context, Intent.createChooser(intent, title));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
