package com.telvovan.henle.api.model;

/**
 * A work variant reference inside a purchase's "workVariants" list (callers read its hk).
 */
public class VersionedHkModel extends HkModel<VersionedHkModel> {
}
