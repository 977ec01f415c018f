package com.instabug.library

/** The order form's logistics step's screen, as its presenter holds it (CreateOrderLogisticsFragment). */
interface m70
