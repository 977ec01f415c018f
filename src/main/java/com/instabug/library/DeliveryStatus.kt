package com.instabug.library

/** A payload's (delivery ticket's) status, named as the server's status text upper-cased. */
enum class DeliveryStatus { EN_ROUTE, ON_SITE, POURING, DELIVERED, CANCELLED, RECALLED }
