/*
 * Converts a print media size into page pixel dimensions at 7 pixels per millimetre and supplies
 * margin values that swap between portrait and landscape. The score area is the page minus twice
 * the horizontal margin and twice the vertical margin.
 */
package com.telvovan.henle.score.print;

import android.print.PrintAttributes;

public class DocumentDimension {

	public static final double THOUSANDS_OF_INCH_TO_MILLI = .0254;

	private final boolean isPortrait;

	private final int width;
	private final int height;
	private final static int ADDITIONAL_DRAWING_VERTICAL_MARGIN = 50;
	private final static int ADDITIONAL_DRAWING_HORIZONTAL_MARGIN = 60;
	private final static int PRINT_MARGINS = 140;
	private final static int VERTICAL_MARGINS = 80;
	private final static int FOOTER_BOTTOM_MARGIN = 10;
	private final static int FOOTER_LEFT_MARGIN = 10;

	private final static int FOOTER_TEXT_SIZE = 30;
	private final static int TOP_MARGIN = 100;

	/**
	 * A null media size falls back to a fixed portrait page of 1470 by 2079. Otherwise thousandths
	 * of an inch become millimetres and then pixels, so a width of 8270 mils gives 8270 * .0254 *
	 * 7 = 1470.4, which rounds to 1470.
	 */
	public DocumentDimension(PrintAttributes.MediaSize ms) {
		if(ms == null) {
			isPortrait = true;
			width = 1470;
			height = 2079;
		} else  {
			isPortrait = ms.isPortrait();
			width = (int) Math.round(ms.getWidthMils() * THOUSANDS_OF_INCH_TO_MILLI * 7);
			height = (int) Math.round(ms.getHeightMils() * THOUSANDS_OF_INCH_TO_MILLI * 7);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * This getter and getVerticalMargins swap the 140 and 80 constants with orientation, and the
	 * two drawing-margin getters below swap 50 and 60 the same way.
	 */
	public int getPrintMargins() {
		return isPortrait? PRINT_MARGINS: VERTICAL_MARGINS;
	}

	public int getVerticalMargins() {
		return isPortrait? VERTICAL_MARGINS: PRINT_MARGINS;
	}

	public int getAdditionalDrawingVerticalMargin() {
		return isPortrait? ADDITIONAL_DRAWING_VERTICAL_MARGIN: ADDITIONAL_DRAWING_HORIZONTAL_MARGIN;
	}

	public int getAdditionalDrawingHorizontalMargin() {
		return isPortrait? ADDITIONAL_DRAWING_HORIZONTAL_MARGIN: ADDITIONAL_DRAWING_VERTICAL_MARGIN;
	}

	/**
	 * Example: a portrait width of 1470 leaves 1470 - 2 * 140 = 1190 for the score.
	 */
	public int getScoreWidth() {
		return getWidth() - 2 * getPrintMargins();
	}

	public int getScoreHeight() {
		return getHeight() - 2 * getVerticalMargins();
	}

	public int getFooterBottomMargin() {
		return FOOTER_BOTTOM_MARGIN;
	}

	public int getFooterLeftMargin() {
		return FOOTER_LEFT_MARGIN;
	}

	public int getFooterTextSize() {
		return FOOTER_TEXT_SIZE;
	}

	public int getTopMargin() {
		return TOP_MARGIN;
	}
}
