/*
 * Named list type for the stave annotations held by AnnotationLayer.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import java.util.ArrayList;

public class Staves extends ArrayList<StaveAnnotations> {

}
