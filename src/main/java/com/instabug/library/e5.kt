package com.instabug.library

/** The address map's presenter as AddressMapFragment holds it (its one implementation is [p5]). */
interface e5
