package com.instabug.library

/**
 * How a user is signalled; sent as the constant's name. No caller names a value, so none is
 * listed yet.
 */
enum class UserSignalingType
