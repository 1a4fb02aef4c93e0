/*
 * Serializable wrapper that carries one carousel.
 */
package com.telvovan.henle.api.model.sales_units;

import com.telvovan.henle.api.model.carousel.Carousel;

import java.io.Serializable;

public class Related implements Serializable {

  private Carousel carousel;

  public Carousel getCarousel() {
    return carousel;
  }
}
