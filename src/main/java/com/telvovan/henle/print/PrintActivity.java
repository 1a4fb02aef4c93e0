/*
 * Screen that turns a score into a print job. start() puts the score's part key, the optional
 * fingering layer key and the optional playlist into the intent. onCreate injects the presenter
 * and asks it to load the score, and the presenter later calls print() with a ready adapter or
 * showError(). After the job is handed to the PrintManager, sentToPrint makes the next onResume
 * close the activity.
 */
package com.telvovan.henle.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.score.ScoreSettings;

import javax.inject.Inject;

public class PrintActivity extends BaseActivity implements PrintPresenter.View {
    private static final String HK_PART_EXTRA = "HK_PART_EXTRA";
    private static final String ANNOTATION_LAYER_EXTRA = "ANNOTATION_LAYER_EXTRA";
    private static final String PLAYLIST_EXTRA = "PLAYLIST_EXTRA";

    @BindView(R.id.pb_print_loader)
    ProgressBar progressBar;

    @Inject
    PrintPresenter printPresenter;

    private boolean sentToPrint;

    public static void start(Activity activity, ScoreSettings scoreSettings, Playlist playlist) {
        Intent intent = new Intent(activity, PrintActivity.class);
        intent.putExtra(HK_PART_EXTRA, scoreSettings.getLibraryWorkVariant().getHkWithPart());

        // The annotation extra is added only when a fingering is selected; otherwise onCreate
        // passes null.
        if (scoreSettings.getSelectedFingering() != null) {
            intent.putExtra(ANNOTATION_LAYER_EXTRA, scoreSettings.getSelectedFingering().getHk());
        }

        if (playlist != null) {
            intent.putExtra(PLAYLIST_EXTRA, playlist);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        ButterKnife.bind(this);

        // Injection must come before attachView, because it is what assigns printPresenter.
        PrintModule.inject(this, savedInstanceState);
        printPresenter.attachView(this);

        String hkWithPart = getIntent().getStringExtra(HK_PART_EXTRA);
        String annotation = getIntent().hasExtra(ANNOTATION_LAYER_EXTRA) ? getIntent().getStringExtra(ANNOTATION_LAYER_EXTRA) : null;
        printPresenter.loadScore(this, hkWithPart, annotation, getPlaylist());
    }

    private Playlist getPlaylist() {
        // Returns null when no playlist was put into the intent.
        return (Playlist) getIntent().getSerializableExtra(PLAYLIST_EXTRA);
    }

    @Override
    public void print(PdfPrintDocumentAdapter pda) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // Passing null attributes leaves the print settings to the print framework's defaults.
        printManager.print(pda.getJobName(), pda, null);
        sentToPrint = true;
    }

    @Override
    public void showError(Throwable e) {
        // The throwable itself is not shown; the user sees a fixed message and the activity
        // closes.
        showMessage(getString(R.string.problem_generating_pdf));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but sentToPrint is still false then, so the
        // activity closes only on a resume after print() has run.
        if (sentToPrint) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs.
        printPresenter.detachView();
        super.onDestroy();
    }
}
