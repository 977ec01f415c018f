package com.instabug.library

/** The shared-element transition a calendar presenter may be given; the order calendar opens without one. */
interface SharedElementHelper
