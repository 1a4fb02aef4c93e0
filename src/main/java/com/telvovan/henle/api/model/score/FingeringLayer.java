/*
 * List of drawings for one fingering layer, filled by FingeringLayerDeserializer and merged with
 * slurs in StaveMetadata.
 */
package com.telvovan.henle.api.model.score;

import com.telvovan.henle.annotations.drawings.Drawing;

import java.util.ArrayList;

public class FingeringLayer extends ArrayList<Drawing> {

}
