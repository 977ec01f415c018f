package com.instabug.featuresrequest;

/** A feature request as its details screen (ud5) shows it. */
public class i0 {
}
