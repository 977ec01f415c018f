/*
 * Three share choices: this ticket, this mix and this order.
 */
package com.eltara.k.customer.share.chooser;

public enum ShareTarget
{
    THIS_TICKET, 
    THIS_MIX, 
    THIS_ORDER;
}
