/*
 * Drives printing as three chained asynchronous steps run through the base presenter's run(). The
 * first builds ScoreSettings for the printable area, the second lays the score out into pages, and
 * the third renders the PDF. Each step's result starts the next one, and the finished adapter or
 * any error reaches the view through doOnView.
 */
package com.telvovan.henle.print;

import android.content.Context;

import com.annimon.stream.Optional;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.ScoreVO;
import com.telvovan.henle.score.rx.ScorePagesGeneratorObservable;
import com.telvovan.henle.score.rx.ScoreSettingObservable;

public class PrintPresenter extends BasePresenter<PrintPresenter.View> {

    public interface View extends PresenterView {

        void print(PdfPrintDocumentAdapter pda);

        void showError(Throwable e);

        void finish();
    }

    public PrintPresenter(EventBus eventBus) {
        super(eventBus);
    }

    public void loadScore(Context context, String hkWithPart, String annotation, Playlist playlist) {
        // The layout area is the page minus its margins: 1470 - 2*140 = 1190 wide and 2079 - 2*80
        // = 1919 high. No error callback is given for this step.
        run(new ScoreSettingObservable(PdfGeneratorObservable.A4_WIDTH - 2 * PdfGeneratorObservable.PRINT_MARGINS, PdfGeneratorObservable.A4_HEIGHT - 2 * PdfGeneratorObservable.VERTICAL_MARGINS,
                hkWithPart, playlist), scoreSettingOptional -> finishScoreSettingSetupAndPreparePages(context, annotation, scoreSettingOptional));
    }

    private void finishScoreSettingSetupAndPreparePages(Context context, String annotation,
                                                        Optional<ScoreSettings> scoreSettingsOptional) {
        // Empty settings close the view without any error message.
        if (scoreSettingsOptional.isPresent()) {
            // The annotation key is null when no fingering layer was chosen. The printed-layout
            // flag is set before page generation reads the settings.
            scoreSettingsOptional.get().setSelectedFingeringLayerKey(annotation);
            scoreSettingsOptional.get().setIsPrintedLayout(true);

            run(new ScorePagesGeneratorObservable(scoreSettingsOptional.get()),
                    scoreVO -> generatePdf(context, scoreSettingsOptional.get(), scoreVO),
                    throwable -> doOnView(view -> view.showError(throwable)));
        } else {
            doOnView(View::finish);
        }
    }

    private void generatePdf(Context context, ScoreSettings scoreSettings, ScoreVO scoreVO) {
        run(new PdfGeneratorObservable(context, scoreSettings, scoreVO),
                adapter -> doOnView(view -> print(adapter)),
                throwable -> doOnView(v -> v.showError(throwable)));
    }

    /**
     * Hands the finished adapter to the view, which starts the system print job.
     */
    private void print(PdfPrintDocumentAdapter adapter) {
        doOnView(view -> view.print(adapter));
    }

}
