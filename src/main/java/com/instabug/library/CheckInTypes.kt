package com.instabug.library

/** What a device check-in answers (the checked-in user), as the check-in's continuation names it. */
typealias CheckInData = DeviceAuthentication

/** The order filter selected when the device checks in, as the check-in's continuation names it. */
typealias CheckInRequest = FieldSelection
