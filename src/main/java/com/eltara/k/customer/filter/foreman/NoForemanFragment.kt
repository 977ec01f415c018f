package com.eltara.k.customer.filter.foreman

/** The profile tab of the filter screen when the foreman list is not enabled (FilterActivity's no-foreman tabs). */
class NoForemanFragment : ForemanFragment()
