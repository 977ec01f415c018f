package com.instabug.library

/** The order form's item step presenter contract (CreateOrderItemFragment holds its presenter as this; i70 is it). */
interface d60
