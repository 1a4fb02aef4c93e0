/*
 * User-editable annotation layer that holds per-stave annotations under a title and an id, with a
 * modified date and a selection flag for the score UI. Its stave list is a Staves instance
 * searched by stave index. The id -1 marks the layer for the original score.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.HenleModel;
import com.telvovan.henle.score.ui.ScoreSelectableItem;

import java.util.Date;
import java.util.List;

public class AnnotationLayer extends HenleModel<AnnotationLayer> implements ScoreSelectableItem {

    public final static long ORIGINAL_SCORE_DUMMY_ID = -1;

    private Date modifiedDate;
    private boolean readOnly;
    private String title;
    private Staves staves;
    /**
     * Transient, so it is not saved with the layer, and every constructor starts the layer
     * unselected.
     */
    private transient boolean selected;

    /**
     * Leaves title, date and staves null; only the selected flag is set.
     */
    public AnnotationLayer() {
        this.selected = false;
    }

    /**
     * Builds the layer for the original score, with the default title from resources and the id -1
     * that isOriginalLayer checks.
     */
    public AnnotationLayer(Context context) {
        this(context.getString(R.string.default_annotation_layer_title), ORIGINAL_SCORE_DUMMY_ID);
    }

    public AnnotationLayer(String title, long id) {
        this.title = title;
        this.modifiedDate = new Date();
        this.readOnly = false;
        this.staves = new Staves();
        this.selected = false;
        setId(id);
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<StaveAnnotations> getStaves() {
        return staves;
    }

    /**
     * Linear scan that returns the first entry with a matching stave index, or null if no entry
     * has that index.
     */
    public StaveAnnotations getStave(int staveIndex) {
        for (StaveAnnotations entry : staves) {
            if (entry.getStaveIndex() == staveIndex) {
                return entry;
            }
        }

        return null;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isOriginalLayer() {
        return ORIGINAL_SCORE_DUMMY_ID == getId();
    }
}
