/*
 * Holds the state of one score view: page size, the laid-out pages in a ScoreVO, fingering and
 * annotation layers, anchor data, and the user's display choices kept in ScoreUserData. Most
 * display getters and setters pass straight through to ScoreUserData, so it must be non-null
 * before they are used. Portrait and landscape values are written together but read back from the
 * portrait field. Page lookups depend on setScoreVO, and until it is called they fall back to 0,
 * null or a bookmark without a stave. Anchor navigation combines anchorLinks, anchorPoints and the
 * pages to move to a linked bar.
 */
package com.telvovan.henle.score;

import android.graphics.Color;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.s3.Fingering;
import com.telvovan.henle.api.model.score.AnchorLinks;
import com.telvovan.henle.api.model.score.AnchorPoint;
import com.telvovan.henle.api.model.score.ScoreMetadata;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.score.layer_annotation.StaveAnnotations;
import com.telvovan.henle.api.model.score.score_user_data.ScoreUserData;
import com.telvovan.henle.score.popup.fingering.FingeringNoFingering;
import com.telvovan.henle.score.ui.ScoreHeaderLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreSettings implements Serializable {

    /**
     * Neighbouring bookmarks are fixed at construction and are exposed only as Optionals, which
     * are empty when the constructor received null.
     */
    private final ScoreBookmark previous;
    private final ScoreBookmark next;
    private StaveVO pagingStart;
    private int pageHeight;
    private int pageWidth;
    private ScoreUserData scoreUserData;
    private ScoreVO scoreVO;
    private LibraryWorkVariant libraryWorkVariant;
    private Book book;
    /**
     * Computed once from the work variant in the constructor; changeSize does not update it.
     */
    private int headerSize;
    private String libraryWorkVariantDir;
    /**
     * Holds the variant's fingerings in their original order, possibly followed by a no-fingering
     * entry; see prepareFingerings.
     */
    private List<Fingering> fingerings;
    /**
     * Used as the horizontal margin only while the printed layout is active.
     */
    private int additionalMarginForPrintedLayout;
    private boolean hasHitAreas;
    private boolean hasSmallStave;
    private LayersContainer layersContainer;
    /**
     * Each link pairs an id A with an id B; findCorrespondingAnchorPoint follows links from A to
     * B.
     */
    private List<AnchorLinks> anchorLinks;
    /**
     * Created lazily by addAnchorPoint and stays null until the first point is added.
     */
    private List<AnchorPoint> anchorPoints;
    private LayersContainer parseLayerContainer;
    private ScoreMetadata scoreMetadata;
    /**
     * Checked by isPrintedLayoutOnly, so these staves can force the printed layout.
     */
    private List<StaveVO> staveVOs;
    private boolean hasMovements;

    public ScoreSettings(int pageWidth, int pageHeight, LibraryWorkVariant libraryWorkVariant,
                         ScoreUserData scoreUserData, LayersContainer layersContainer, ScoreBookmark next,
                         ScoreBookmark previous) {
        this.libraryWorkVariant = libraryWorkVariant;
        this.pageHeight = pageHeight;
        this.scoreUserData = scoreUserData;
        this.layersContainer = layersContainer;
        this.pageWidth = pageWidth;
        this.next = next;
        this.previous = previous;
        // Needs libraryWorkVariant to be non-null, as do the fingering list read on the next line.
        headerSize = ScoreHeaderLayout.getApproximateHeaderSize(this.libraryWorkVariant);
        // libraryWorkVariant.getFingerings() must be non-null because prepareFingerings iterates
        // it.
        fingerings = prepareFingerings();
    }

    public ScoreUserData getScoreUserData() {
        return scoreUserData;
    }

    public void setScoreUserData(ScoreUserData scoreUserData) {
        this.scoreUserData = scoreUserData;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public int getHeaderSize() {
        return headerSize;
    }

    /**
     * Printed layout uses no extra stave spacing; otherwise the portrait value serves both
     * orientations, since the setter writes it to both fields.
     */
    public int getVerticalSpacing() {
        return isPrintedLayout() ? 0 : scoreUserData.getStaveSpacingPortrait();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        scoreUserData.setStaveSpacingPortrait(verticalSpacing);
        scoreUserData.setStaveSpacingLandscape(verticalSpacing);
    }

    /**
     * Printed layout uses the separately set additional margin instead of the user's portrait
     * margin.
     */
    public int getHorizontalMargin() {
        return isPrintedLayout()
                ? additionalMarginForPrintedLayout
                : scoreUserData.getStaveMarginsPortrait();
    }

    public void setHorizontalMargin(int horizontalMargin) {
        scoreUserData.setStaveMarginsPortrait(horizontalMargin);
        scoreUserData.setStaveMarginsLandscape(horizontalMargin);
    }

    public boolean isMovementOnNewPage() {
        return scoreUserData.isNewMovementsOnNewPage();
    }

    public void setMovementOnNewPage(boolean onNewPage) {
        scoreUserData.setNewMovementsOnNewPage(onNewPage);
    }

    public LibraryWorkVariant getLibraryWorkVariant() {
        return libraryWorkVariant;
    }

    public boolean isPianoOnly() {
        return scoreUserData.isDisplayPianoStavesOnly();
    }

    //TODO: is this redundant?
    public boolean isHideSmallStave() {
        return scoreUserData.isDisplayPianoStavesOnly();
    }

    public void setDisplayPianoStavesOnly(boolean displayPianoStavesOnly) {
        scoreUserData.setDisplayPianoStavesOnly(displayPianoStavesOnly);
    }

    public void setIsPrintedLayout(boolean isPrintedLayout) {
        scoreUserData.setPrintedLayout(isPrintedLayout);
    }

    /**
     * A forced printed layout overrides the user's flag, so setIsPrintedLayout(false) has no
     * visible effect while any stave ratio is below the threshold.
     */
    public boolean isPrintedLayout() {
        return isPrintedLayoutOnly() ? true : scoreUserData.isPrintedLayout();
    }

    public String getLibraryWorkVariantDir() {
        return libraryWorkVariantDir;
    }

    public void setLibraryWorkVariantDir(String libraryWorkVariantDir) {
        this.libraryWorkVariantDir = libraryWorkVariantDir;
    }

    /**
     * Because prepareFingerings may append a no-fingering entry, a variant with one external
     * fingering gives two entries and the option is shown. A variant with a single internal-layer
     * fingering gives one entry and the option is hidden.
     */
    public boolean shouldHideFingeringOption() {
        return fingerings == null || fingerings.size() <= 1;
    }

    public List<Fingering> getFingerings() {
        return fingerings;
    }

    /**
     * Copies the variant's fingerings in order and appends a FingeringNoFingering only when none
     * of them is an internal layer. For example, an empty list becomes [FingeringNoFingering], and
     * [internal, external] is kept unchanged.
     */
    private List<Fingering> prepareFingerings() {
        List<Fingering> fingerings = libraryWorkVariant.getFingerings();
        List<Fingering> newFingerings = new ArrayList<>();

        boolean containsInternalLayer = false;
        for (Fingering fingering : fingerings) {
            if (fingering.isInternalLayer()) {
                containsInternalLayer = true;
            }
            newFingerings.add(fingering);
        }
        if (!containsInternalLayer) {
            newFingerings.add(new FingeringNoFingering());
        }

        return newFingerings;
    }

    public StaveVO getPagingStart() {
        return pagingStart;
    }

    public void setPagingStart(StaveVO pagingStart) {
        this.pagingStart = pagingStart;
    }

    /**
     * A null bookmark maps to the first page.
     */
    public int getScorePage(ScoreBookmark scoreBookmark) {
        return scoreBookmark == null
                ? 0 : getScorePage(scoreBookmark.getMovementNumber(), scoreBookmark.getStartBarNumber());
    }

    /**
     * Returns the first page whose last stave lies after the given position. That means an earlier
     * movement, or the same movement with a bar up to that stave's end bar. Empty pages
     * match nothing but still count. If nothing matches, the page count is returned. Example: with
     * pages ending at movement 1 bars 8 and 16, bar 5 gives 0, bar 12 gives 1 and bar 20 gives 2.
     */
    public int getScorePage(int sectionIndex, int barNumber) {
        // With no laid-out score, every position falls on page 0.
        if (getScoreVO() == null) {
            return 0;
        }
        int pageIndex = 0;
        for (List<StaveVO> data : getScoreVO().getPages()) {
            // An empty page cannot end a range, but it still advances pageIndex below, so later
            // indexes stay aligned with getPages().
            if (!data.isEmpty()) {
                // The last stave of a page marks the furthest movement and bar that the page
                // covers.
                final StaveVO staveVO = data.get(data.size() - 1);
                if (sectionIndex < staveVO.getMovementNumber()
                        || sectionIndex == staveVO.getMovementNumber() && barNumber <= staveVO.getEndBarNumber()) {
                    return pageIndex;
                }
            }
            pageIndex++;
        }
        // Equal to the page count, which is one past the last valid index; getStaveListForPage
        // returns null for this value.
        return pageIndex;
    }

    /**
     * The page index must be valid once a ScoreVO is set, because getPage does no bounds check. An
     * empty page or a missing score yields a bookmark that carries only the variant key.
     */
    public ScoreBookmark getPageTopBookmark(int position) {
        return getScoreVO() == null || getScoreVO().getPage(position).isEmpty()
                ? new ScoreBookmark(libraryWorkVariant.getHkWithPart()) :
                new ScoreBookmark(libraryWorkVariant.getHkWithPart(), getScoreVO().getPage(position).get(0));
    }

    /**
     * Rejects indexes at or past the page count, which matches the not-found result of
     * getScorePage.
     */
    public List<StaveVO> getStaveListForPage(int currentPageNumber) {
        return getScoreVO() == null || currentPageNumber >= getScoreVO().getPageCount()
                ? null : getScoreVO().getPage(currentPageNumber);
    }

    public ScoreVO getScoreVO() {
        return scoreVO;
    }

    public void setScoreVO(ScoreVO scoreVO) {
        this.scoreVO = scoreVO;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    /**
     * Does a linear match of each fingering key against the stored selection and returns null when
     * no key matches or no selection is stored.
     */
    public Fingering getSelectedFingering() {
        for (Fingering fingering : fingerings) {
            if (fingering.getHk().equals(scoreUserData.getSelectedFingeringLayerKey())) {
                return fingering;
            }
        }
        return null;
    }

    public void setSelectedFingeringLayerKey(String fingeringLayerHk) {
        scoreUserData.setSelectedFingeringLayerKey(fingeringLayerHk);
    }

    public void setAdditionalMarginForPrintedLayout(int additionalMarginForPrintedLayout) {
        this.additionalMarginForPrintedLayout = additionalMarginForPrintedLayout;
    }

    public boolean isScoreHitAreasOn() {
        return scoreUserData.isScoreCommentsOn();
    }

    public void setScoreHitAreasVisibility(boolean isVisible) {
        scoreUserData.setScoreCommentsOn(isVisible);
    }

    public void setHasHitAreas(boolean hitAreas) {
        this.hasHitAreas = hitAreas;
    }

    public boolean hasHitAreas() {
        return hasHitAreas;
    }

    public boolean hasSmallStave() {
        return hasSmallStave;
    }

    public void setHasSmallStave(boolean hasSmallStave) {
        this.hasSmallStave = hasSmallStave;
    }

    public LayersContainer getLayersContainer() {
        return layersContainer;
    }

    public void setLayersContainer(LayersContainer layersContainer) {
        this.layersContainer = layersContainer;
    }

    public void setSelectedAnnotationLayerIndex(long selectedAnnotationLayerIndex) {
        scoreUserData.setSelectedAnnotationLayerId(selectedAnnotationLayerIndex);
    }

    /**
     * Resolves the stored layer id through the container; the result is null when no container is
     * set.
     */
    public AnnotationLayer getSelectedAnnotationLayer() {
        if (layersContainer == null) {
            return null;
        }
        return layersContainer.getAnnotationLayerFromId(getScoreUserData().getSelectedAnnotationLayerId());
    }

    /**
     * Returns the first entry of the selected layer whose stave index matches, or null when there
     * is no layer or no match.
     */
    public StaveAnnotations getStaveAnnotations(int staveIndex) {
        if (getSelectedAnnotationLayer() == null) {
            return null;
        }
        for (StaveAnnotations staveAnnotations : getSelectedAnnotationLayer().getStaves()) {
            if (staveAnnotations.getStaveIndex() == staveIndex) {
                return staveAnnotations;
            }
        }
        return null;
    }

    public List<AnchorLinks> getAnchorLinks() {
        return anchorLinks;
    }

    public void setAnchorLinks(List<AnchorLinks> anchorLinks) {
        this.anchorLinks = anchorLinks;
    }

    /**
     * The list is created on first use, so getAnchorPoints returns null until a point has been
     * added.
     */
    public void addAnchorPoint(AnchorPoint anchorPoint) {
        if (anchorPoints == null) {
            anchorPoints = new ArrayList<>();
        }
        this.anchorPoints.add(anchorPoint);
    }

    public List<AnchorPoint> getAnchorPoints() {
        return anchorPoints;
    }

    public LayersContainer getParseLayerContainer() {
        return parseLayerContainer;
    }

    public void setParseLayerContainer(LayersContainer parseLayerContainer) {
        this.parseLayerContainer = parseLayerContainer;
    }

    public ScoreMetadata getScoreMetadata() {
        return scoreMetadata;
    }

    public void setScoreMetadata(ScoreMetadata scoreMetadata) {
        this.scoreMetadata = scoreMetadata;
    }

    public List<StaveVO> getStaveVOs() {
        return staveVOs;
    }

    public void setStaveVOs(List<StaveVO> staveVOs) {
        this.staveVOs = staveVOs;
    }

    public void setHasMovements(boolean hasMovements) {
        this.hasMovements = hasMovements;
    }

    public boolean hasMovements() {
        return this.hasMovements;
    }

    /**
     * Only the stored dimensions change; the header size and the laid-out pages are left as they
     * were.
     */
    public void changeSize(int pageWidth, int pageHeight) {
        this.pageHeight = pageHeight;
        this.pageWidth = pageWidth;
    }

    /**
     * Follows the clicked stave's first anchor point through its link to point B, flags the staves
     * on B's page for repeat animation, and passes that page index to the consumer. It returns
     * silently at any step that finds nothing.
     */
    public void findCorrespondingAnchorPoint(StaveVO clickedStaveVO, Consumer<Integer> stavePositionConsumer) {
        if (getAnchorLinks() == null || getAnchorLinks().isEmpty() ||
                clickedStaveVO.getAnchorPoints() == null || clickedStaveVO.getAnchorPoints().isEmpty()) {
            return;
        }
        // Only the first anchor point of the clicked stave takes part.
        AnchorPoint anchorPointA = clickedStaveVO.getAnchorPoints().get(0);
        AnchorLinks matchingLink = null;
        // The first link whose A id matches is the one used; any later duplicates are ignored.
        for (AnchorLinks anchorLink : getAnchorLinks()) {
            if (anchorLink.getAnchorIdA() == anchorPointA.getId()) {
                matchingLink = anchorLink;
                break;
            }
        }
        if (matchingLink == null) {
            return;
        }
        AnchorPoint anchorPointB = null;
        // Point B is searched among the points collected through addAnchorPoint, not among the
        // clicked stave's points.
        for (AnchorPoint anchorPoint : getAnchorPoints()) {
            if (anchorPoint.getId() == matchingLink.getAnchorIdB()) {
                anchorPointB = anchorPoint;
                break;
            }
        }
        if (anchorPointB == null) {
            return;
        }

        // The target is searched in the clicked stave's movement, and B's bar is truncated to int.
        // For example, a stave in movement 2 whose point 7 links to point 9 at bar 40 resolves to
        // getScorePage(2, 40).
        int scorePage = getScorePage(clickedStaveVO.getMovementNumber(), (int) anchorPointB.getBarNumber());
        List<StaveVO> staveList = getStaveListForPage(scorePage);
        // This is null when the bar lies beyond the last page.
        if (staveList == null) {
            return;
        }
        // Every stave on the page is set, so earlier flags are cleared. With staves covering bars
        // 33–39 and 40–47 and a target of bar 40, only the second stave is enabled.
        for (final StaveVO staveVO : staveList) {
            if (staveVO.getStartBarNumber() <= anchorPointB.getBarNumber() &&
                    anchorPointB.getBarNumber() <= staveVO.getEndBarNumber()) {
                staveVO.enableAnimationForRepeat(true);
            } else {
                staveVO.enableAnimationForRepeat(false);
            }
        }
        // The consumer receives a page index, not an index within the page.
        stavePositionConsumer.accept(scorePage);
    }

    public int getBackgroundColor() {
        Integer backgroundColor = scoreUserData.getBackgroundColor();
        // Falls back to white when the user has not stored a colour.
        return backgroundColor == null ? Color.WHITE : backgroundColor;
    }

    public void setBackgroundColor(int color) {
        scoreUserData.setBackgroundColor(color);
    }

    /**
     * A score with no pages gives -1, and scoreVO must already be set.
     */
    public int getLastPage() {
        return scoreVO.getPageCount() - 1;
    }

    public Optional<ScoreBookmark> getNext() {
        return Optional.ofNullable(next);
    }

    public Optional<ScoreBookmark> getPrevious() {
        return Optional.ofNullable(previous);
    }

    /**
     * Returns true as soon as any stave's ratio is below 1.57. A null or empty list gives false.
     */
    public boolean isPrintedLayoutOnly() {
        if (staveVOs != null) {
            for (StaveVO vo :
                    staveVOs) {
                if (vo.getRatio() < 1.57) {
                    return true;
                }
            }
        }
        return false;
    }
}
