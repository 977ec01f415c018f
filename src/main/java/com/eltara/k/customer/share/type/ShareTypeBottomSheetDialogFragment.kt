package com.eltara.k.customer.share.type

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The ticket screen's share sheet: how to share the shown ticket. */
class ShareTypeBottomSheetDialogFragment : BottomSheetDialogFragment()
