/*
 * Symbol drawing for fingerings: always black at full opacity, pinned in place (translateDrawing
 * returns at once), and able to be hidden, in which case neither the symbol nor its selection
 * outline is drawn.
 */
package com.telvovan.henle.annotations.drawings;

import android.graphics.Canvas;

import com.telvovan.henle.annotations.PaintTool;
import com.telvovan.henle.annotations.SerializablePointF;
import com.telvovan.henle.api.model.score.AnnotationSymbol;

public class FingeringSymbolDrawing extends SymbolDrawing {
    /**
     * Set through setHidden; checked by draw and drawBoundingBox.
     */
    private boolean isHidden;

    public FingeringSymbolDrawing(AnnotationSymbol symbol, SerializablePointF origin, float fontSize) {
        super(symbol, origin, "#000000", fontSize, 1f);
    }

    @Override
    public boolean hasFixedPosition() {
        return true;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
    }

    @Override
    public void draw(Canvas canvas, PaintTool paintTool) {
        if (isHidden) {
            return;
        }
        super.draw(canvas, paintTool);
    }

    @Override
    public void drawBoundingBox(Canvas canvas, PaintTool tool, boolean showCross) {
        if (isHidden) {
            return;
        }
        super.drawBoundingBox(canvas, tool, showCross);
    }
}
