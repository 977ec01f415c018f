package com.instabug.library

/** The order options sheet (OrderOptionsBottomSheetDialogFragment) as its presenter sees it. */
interface eo2
