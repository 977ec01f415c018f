/*
 * Plain data holder of public string fields for a material: design, batched and required
 * quantities, each with a _uom partner, plus other attributes.
 */
package com.instabug.library;

public class MaterialRecord {

    public String design_qty;
    public String design_qty_uom;
    public String batched_qty;
    public String batched_qty_uom;
    public String required_qty;
    public String required_qty_uom;

    public String variation;

    public String external_id;

    public String moisture;

    public String material;

}
