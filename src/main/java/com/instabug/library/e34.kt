package com.instabug.library

/** The order form's screen navigator, as the logistics step holds it (its steps navigate through their NavController). */
interface e34
