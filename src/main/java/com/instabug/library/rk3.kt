package com.instabug.library

/** Presenter of the phone number screen (SignInPhoneNumberPresenter). */
interface rk3
