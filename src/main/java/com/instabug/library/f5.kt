package com.instabug.library

/** The address map screen (AddressMapFragment) as its presenter [p5] sees it. */
interface f5
