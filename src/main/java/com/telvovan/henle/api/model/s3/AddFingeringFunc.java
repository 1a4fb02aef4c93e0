/*
 * Fills in the fingering authors of each sales unit in a list. call turns the units into a stream
 * on the computation scheduler. For each unit, getWorkVariants picks its variants and
 * getFingeringList asks the API for each variant's authors. The authors are merged into one set
 * and stored back on the unit, and call blocks until every unit has been collected into the
 * returned list.
 */
package com.telvovan.henle.api.model.s3;

import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.model.sales_units.SalesUnit;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AddFingeringFunc implements Func1<List<SalesUnit>, List<SalesUnit>> {

  /**
   * Source of every fingering request; set once by the constructor and never replaced.
   */
  private S3Api api;

  public AddFingeringFunc(S3Api api) {
    this.api = api;
  }

  /**
   * Blocks the calling thread until every unit has emitted once, so an empty input yields an empty
   * list. Units are changed in place, and the same objects come back in the result.
   */
  @Override public List<SalesUnit> call(List<SalesUnit> salesUnits) {
    return Observable.from(salesUnits).flatMap(new Func1<SalesUnit, Observable<SalesUnit>>() {
      @Override public Observable<SalesUnit> call(final SalesUnit unit) {
        // If a unit's lookup throws, the unit is still returned, with its fingering list unchanged.
        return Observable.create(new Observable.OnSubscribe<SalesUnit>() {
          @Override public void call(Subscriber<? super SalesUnit> subscriber) {
            try {
              List<HenleWorkVariant> workVariants = getWorkVariants(unit);
              // A set, so an author returned by several variants of one unit is kept once, as
              // judged by equals and hashCode.
              Set<Fingering> fingering = new HashSet<>();

              for (HenleWorkVariant hw : workVariants) {
                fingering.addAll(getFingeringList(hw));
              }

              // Replaces any earlier list; a unit with no work variants ends up with an empty
              // list, not its old one.
              unit.setFingeringNames(new ArrayList<>(fingering));
              subscriber.onNext(unit);
              subscriber.onCompleted();
            } catch (Exception e) {
              e.printStackTrace();
              subscriber.onNext(unit);
              subscriber.onCompleted();
            }
          }
        });
      }
    })
    .subscribeOn(Schedulers.computation())
    .toList()
    .toBlocking()
    .first();
  }

  /**
   * Prefers the metadata variants when that list is non-null and non-empty, else the plain
   * variants when non-empty, else a new empty list, so callers never get null. E.g. an empty
   * metadata list and two plain variants gives those two.
   */
  private List<HenleWorkVariant> getWorkVariants(final SalesUnit unit) {
    List<HenleWorkVariant> workVariants = new ArrayList<>();
    if (unit.getWorkVariantsForMetadata() != null &&
        !unit.getWorkVariantsForMetadata().isEmpty()) {
      workVariants = unit.getWorkVariantsForMetadata();
    } else if (unit.getWorkVariants() != null && unit.getWorkVariants().size() > 0) {
      workVariants = unit.getWorkVariants();
    }
    return workVariants;
  }

  /**
   * Waits for the first response. A null author list in the response makes the HashSet constructor
   * throw, which leaves the unit's fingering list unchanged in call.
   */
  private Set<Fingering> getFingeringList(HenleWorkVariant hw) {
    // Each variant is looked up by its hk, part, prefixed version and prefixed revision.
    return api.fingering(
        hw.getHk(),
        hw.getPart(),
        hw.getVersionWithPrefix(),
        hw.getRevisionWithPrefix()
    )
    .map(new Func1<FingeringResponse, Set<Fingering>>() {
      @Override public Set<Fingering> call(FingeringResponse fingeringResponse) {
        return new HashSet<Fingering>(fingeringResponse.getFingering());
      }
    })
    .toBlocking()
    .first();
  }
}
