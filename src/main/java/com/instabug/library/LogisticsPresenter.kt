package com.instabug.library

/** The order form's logistics step's presenter, as its screen holds it ([LogisticsViewModel]). */
interface LogisticsPresenter
